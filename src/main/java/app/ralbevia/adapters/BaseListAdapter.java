/*
 * Base for ListView adapters that keep their own context, list and LayoutInflater rather than
 * ArrayAdapter's state. Subclasses write getView and build rows with inflater, while counting and
 * item lookup read the items field set by setContents.
 */
package app.ralbevia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

public abstract class BaseListAdapter extends ArrayAdapter<Object> {

    public Context context = null;
    public ArrayList<Object> items = null;
    public LayoutInflater inflater = null;

    public BaseListAdapter(Context context, int textViewResourceId, ArrayList<Object> objects) {
        // The resource id goes in as 0, so textViewResourceId is ignored and building rows is left
        // to the subclass.
        super(context, 0, objects);
        this.getClass().getName();
        this.setContents(context, objects);
    }

    public void setContents(Context context, ArrayList<Object> objects){
        this.context = context;
        this.items = objects;
        // With a null context the inflater is never set, and a subclass that inflates rows would
        // then fail.
        if(this.context!=null) {
            this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public int getCount() {
        if(this.items!=null) {
            return this.items.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int index) {
        if(this.items!=null) {
            return this.items.get(index);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int index) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

}
