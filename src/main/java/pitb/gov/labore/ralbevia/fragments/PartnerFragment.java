/*
 * Shows partner logos in a vertical RecyclerView, grouped under headed sections. onCreateView
 * inflates the layout and gives the RecyclerView a linear layout manager. onActivityCreated then
 * stores the hosting activity as context and builds the data. loadPartners fills five lists of
 * DrawableItem logos, wraps each list in a PartnerGroup with its heading, and hands the combined
 * list to PartnerAdapter. Call order matters: loadPartners uses the recyclerView field, so it must
 * run after onCreateView has set it.
 */
package pitb.gov.labore.ralbevia.fragments;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ralbevia.adapters.PartnerAdapter;
import app.ralbevia.mobile.core.models.PartnerGroup;
import app.ralbevia.mobile.core.models.DrawableItem;

import pitb.gov.labore.ralbevia.R;

import java.util.ArrayList;

public class PartnerFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    public RecyclerView recyclerView;
    public PartnerAdapter adapter;
    /**
     * Assigned from getActivity() in onActivityCreated, which the framework calls after
     * onCreateView.
     */
    public Context context;
    /**
     * Holds PartnerGroup entries in the order they are added, and is passed to the adapter;
     * loadPartners replaces it with a new list on each call.
     */
    public ArrayList<Object> sections;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so this
     * constructor must stay.
     */
    public PartnerFragment(){

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the framework adds the returned view to container itself.
        rootView = inflater.inflate(R.layout.fragment_partners, container, false);

        // Runs before the view is returned, so recyclerView is already set when onActivityCreated
        // calls loadPartners.
        initRecyclerView();

        setClickListener(this);


        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        context = getActivity();
        // Loading is done here rather than in onCreateView because the view now exists and the
        // fragment is attached, and the adapter is built with getActivity().
        loadPartners();
    }

    public void initRecyclerView(){

        recyclerView        = (RecyclerView)rootView.findViewById(R.id.rv_partners);
        // Vertical and not reversed, so the first item in the adapter's list is drawn at the top.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);


    }

    public void loadPartners(){

        // Built fresh on each call, so running loadPartners again replaces the groups instead of
        // appending to them.
        sections = new ArrayList<>();

        // Each logo is a DrawableItem holding a string and a drawable resource id. Within a
        // section, entries keep the order in which they are added here.
        ArrayList<Object> govSections = new ArrayList<>();
        govSections.add(new DrawableItem("",R.drawable.gov1));
        govSections.add(new DrawableItem("",R.drawable.wcla2));
        govSections.add(new DrawableItem("",R.drawable.pha3));
        govSections.add(new DrawableItem("",R.drawable.pitb4));
        govSections.add(new DrawableItem("",R.drawable.cdg5));
        govSections.add(new DrawableItem("",R.drawable.co6));
        govSections.add(new DrawableItem("",R.drawable.ic7));
        govSections.add(new DrawableItem("",R.drawable.art_punjab8));
        govSections.add(new DrawableItem("",R.drawable.alhamrah9));
        govSections.add(new DrawableItem("",R.drawable.tour_dep10));
        govSections.add(new DrawableItem("",R.drawable.rang_lahore11));

        ArrayList<Object> mainSections = new ArrayList<>();
        mainSections.add(new DrawableItem("",R.drawable.hbl));
        mainSections.add(new DrawableItem("",R.drawable.central_sponsour));
        mainSections.add(new DrawableItem("",R.drawable.color_sponsour));


        ArrayList<Object> supportersSection = new ArrayList<>();
        supportersSection.add(new DrawableItem("",R.drawable.cc1));
        supportersSection.add(new DrawableItem("",R.drawable.jub2));
        supportersSection.add(new DrawableItem("",R.drawable.ferozsons3));
        supportersSection.add(new DrawableItem("",R.drawable.nof4));
        supportersSection.add(new DrawableItem("",R.drawable.nada5));
        supportersSection.add(new DrawableItem("",R.drawable.samad6));
        supportersSection.add(new DrawableItem("",R.drawable.pel7));
        supportersSection.add(new DrawableItem("",R.drawable.sim8));

        ArrayList<Object> MediaPartners = new ArrayList<>();
        MediaPartners.add(new DrawableItem("",R.drawable.em1));
        MediaPartners.add(new DrawableItem("",R.drawable.em2));
        MediaPartners.add(new DrawableItem("",R.drawable.em3));
        MediaPartners.add(new DrawableItem("",R.drawable.em4));
        MediaPartners.add(new DrawableItem("",R.drawable.em5));
        MediaPartners.add(new DrawableItem("",R.drawable.em6));
        MediaPartners.add(new DrawableItem("",R.drawable.em8));
        MediaPartners.add(new DrawableItem("",R.drawable.em9));
        MediaPartners.add(new DrawableItem("",R.drawable.em10));

        // Forty-one entries, ip1 through ip41 in sequence.
        ArrayList<Object> InstPartners = new ArrayList<>();
        InstPartners.add(new DrawableItem("",R.drawable.ip1));
        InstPartners.add(new DrawableItem("",R.drawable.ip2));
        InstPartners.add(new DrawableItem("",R.drawable.ip3));
        InstPartners.add(new DrawableItem("",R.drawable.ip4));
        InstPartners.add(new DrawableItem("",R.drawable.ip5));
        InstPartners.add(new DrawableItem("",R.drawable.ip6));
        InstPartners.add(new DrawableItem("",R.drawable.ip7));
        InstPartners.add(new DrawableItem("",R.drawable.ip8));
        InstPartners.add(new DrawableItem("",R.drawable.ip9));
        InstPartners.add(new DrawableItem("",R.drawable.ip10));
        InstPartners.add(new DrawableItem("",R.drawable.ip11));
        InstPartners.add(new DrawableItem("",R.drawable.ip12));
        InstPartners.add(new DrawableItem("",R.drawable.ip13));
        InstPartners.add(new DrawableItem("",R.drawable.ip14));
        InstPartners.add(new DrawableItem("",R.drawable.ip15));
        InstPartners.add(new DrawableItem("",R.drawable.ip16));
        InstPartners.add(new DrawableItem("",R.drawable.ip17));
        InstPartners.add(new DrawableItem("",R.drawable.ip18));
        InstPartners.add(new DrawableItem("",R.drawable.ip19));
        InstPartners.add(new DrawableItem("",R.drawable.ip20));
        InstPartners.add(new DrawableItem("",R.drawable.ip21));
        InstPartners.add(new DrawableItem("",R.drawable.ip22));
        InstPartners.add(new DrawableItem("",R.drawable.ip23));
        InstPartners.add(new DrawableItem("",R.drawable.ip24));
        InstPartners.add(new DrawableItem("",R.drawable.ip25));
        InstPartners.add(new DrawableItem("",R.drawable.ip26));
        InstPartners.add(new DrawableItem("",R.drawable.ip27));
        InstPartners.add(new DrawableItem("",R.drawable.ip28));
        InstPartners.add(new DrawableItem("",R.drawable.ip29));
        InstPartners.add(new DrawableItem("",R.drawable.ip30));
        InstPartners.add(new DrawableItem("",R.drawable.ip31));
        InstPartners.add(new DrawableItem("",R.drawable.ip32));
        InstPartners.add(new DrawableItem("",R.drawable.ip33));
        InstPartners.add(new DrawableItem("",R.drawable.ip34));
        InstPartners.add(new DrawableItem("",R.drawable.ip35));
        InstPartners.add(new DrawableItem("",R.drawable.ip36));
        InstPartners.add(new DrawableItem("",R.drawable.ip37));
        InstPartners.add(new DrawableItem("",R.drawable.ip38));
        InstPartners.add(new DrawableItem("",R.drawable.ip39));
        InstPartners.add(new DrawableItem("",R.drawable.ip40));
        InstPartners.add(new DrawableItem("",R.drawable.ip41));

        // Each PartnerGroup pairs a heading with its logo list, and the groups enter sections in
        // this order: government, main sponsors, corporate, media, institutional.
        sections.add(new PartnerGroup("Government of Punjab",govSections));
        sections.add(new PartnerGroup("Main Sponsors",mainSections));
        sections.add(new PartnerGroup("Corporate",supportersSection));
        sections.add(new PartnerGroup("Event & Media Partners",MediaPartners));
        sections.add(new PartnerGroup("Institutional Partners",InstPartners));

        // Setting a new adapter replaces any earlier one on the RecyclerView, so repeated loads do
        // not stack duplicate sections.
        adapter = new PartnerAdapter(sections,this.getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // Handling for a new clickable view goes here as a case on its id; no ids are matched now,
        // so clicks have no effect.
        switch (v.getId()){

        }
    }

    public void setClickListener(View.OnClickListener listener){


    }




}
