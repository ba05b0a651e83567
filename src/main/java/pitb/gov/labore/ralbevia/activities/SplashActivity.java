/*
 * Shows the splash layout and decides once, from the connectivity check, whether to refresh the
 * site table. Online, it asks the shared storage for "locations"; the reply is re-parsed with Gson
 * into HotspotDataObject, and a non-empty list replaces every DBModel row. Each path ends in
 * openDashboard, which starts the dashboard and finishes this activity.
 */
package pitb.gov.labore.ralbevia.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.GsonBuilder;
import com.orm.SugarRecord;

import java.util.ArrayList;

import app.network.callback.ResponseCallback;
import app.ralbevia.core.common.network.util.RequestUtils;
import pitb.gov.labore.ralbevia.LaboreRalbeviaApplication;
import pitb.gov.labore.ralbevia.R;
import pitb.gov.labore.ralbevia.dto.DBModel;
import pitb.gov.labore.ralbevia.dto.HotspotDataObject;

/**
 * Launcher: fetches the sites into the database, then opens the dashboard. Offline, or when the
 * fetch fails, the dashboard opens on what is stored.
 */
public class SplashActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // When offline, no request is made at all and the dashboard opens at once on the stored
        // rows.
        if (RequestUtils.isOnline(this)) {
            fetchSites();
        } else {
            openDashboard();
        }
    }

    public void fetchSites() {
        LaboreRalbeviaApplication.storage.get(new ResponseCallback() {
            @Override
            public void onObject(Object data) {
                // data is the JSON object from StorageManager; its text form is parsed again,
                // reading only @Expose fields.
                HotspotDataObject response = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .fromJson(data.toString(), HotspotDataObject.class);
                // Only a non-empty list replaces the table, so a reply with missing or empty data
                // keeps the old sites.
                if (response.getData() != null && response.getData().getLocationsData() != null
                        && response.getData().getLocationsData().size() > 0) {
                    // Deleting before saving leaves the table holding exactly this reply's sites,
                    // with none left over from earlier fetches.
                    SugarRecord.deleteAll(DBModel.class);
                    DBModel.saveListToDb(new ArrayList<>(response.getData().getLocationsData()));
                }
                openDashboard();
            }

            @Override
            public void onString(String data) {
                Log.i("Sites<Failure>", "<Failure>" + data);
                // A failed fetch still opens the dashboard, which then uses whatever was stored
                // before.
                openDashboard();
            }
        }, "locations");
    }

    public void openDashboard() {
        startActivity(new Intent(this, DashboardActivity.class));
        // Finishing removes the splash screen, so Back from the dashboard does not return to it.
        finish();
    }
}
