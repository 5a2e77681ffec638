/*
 * Shows a vertical RecyclerView of fonts backed by FontAdapter, with two tabs that switch the
 * adapter's font type and reload it. A picked font goes through FontSelectHandler to the focused
 * text of the activity's GraffitiImageView. The view is fetched when the fragment's view is
 * created, before any listener can fire.
 */
package me.picbox.custom.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.adapter.FontAdapter;
import me.picbox.custom.text.GraffitiImageView;
import me.picbox.utils.DividerItemDecoration;

public class FontTypesFragment extends Fragment {
    public static final String TAG = "FontTypesFragment";

    RecyclerView fontList;

    GraffitiImageView graffitiView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The handlers created below read graffitiView through this fragment, so it is set first.
        graffitiView = ((WallpaperCustomActivity)getActivity()).getGraffitiView();

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.inc_text_font, null);


        fontList = (RecyclerView) rootView.findViewById(R.id.fontList);

        LinearLayoutManager llm =new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        fontList.setLayoutManager(llm);

        // Tells RecyclerView that its own size does not depend on the adapter's contents, so it
        // can skip re-measuring when a tab reload changes the list.
        fontList.setHasFixedSize(true);
        fontList.addItemDecoration(new DividerItemDecoration(getActivity(), 1));


        // The adapter starts on font type 0, the same type the second tab selects.
        FontAdapter adapter = new FontAdapter(getContext(), 0);
        adapter.setListener(new FontSelectHandler(this));

        fontList.setAdapter(adapter);

        adapter.loadFonts();

        View tab1 = rootView.findViewById(R.id.fontTab1);
        View tab2 = rootView.findViewById(R.id.fontTab2);
        tab1.setOnClickListener(new SelectFirstTabListener(this,tab1,tab2,adapter));
        // The two tab listeners set opposite selected states and different font types, so the last
        // tab clicked is the only one shown as selected.
        tab2.setOnClickListener(new SelectSecondTabListener(this,tab1,tab2,adapter));

        return rootView;
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
