/*
 * Filter picker panel. It reads the graffiti view and the source image URI from the host activity,
 * then fills a horizontal RecyclerView with one LabelAdapter row per label. The adapter reads
 * graffitiView and imageUri straight from this fragment, so onCreateView sets both before
 * setAdapter.
 */
package me.picbox.custom.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.picbox.R;
import me.picbox.custom.WallpaperCustomActivity;
import me.picbox.custom.text.GraffitiImageView;

public class LabelPickerFragment extends Fragment {
  /**
   * Static, so every instance shares it; it is replaced each time a view is created.
   */
  public static int[] labelIds;
  private Context context;
  GraffitiImageView graffitiView;
  Uri imageUri;
  private RecyclerView recycler;
  
  public LabelPickerFragment() {
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.graffitiView = ((WallpaperCustomActivity) getActivity()).getGraffitiView();
    // The adapter loads every thumbnail from this URI.
    this.imageUri = ((WallpaperCustomActivity) getActivity()).getSourceUri();
    this.context = getActivity();
    ViewGroup layout = (ViewGroup) inflater.inflate(R.layout.custom_tool_layout, null);
    // Twenty labels. Array order fixes which filter index each label names, since the adapter uses
    // the row position as that index, so reordering entries changes which filter a label applies.
    labelIds = new int[]{R.string.label_modela, R.string.label_modelb, R.string.label_modelc,
          R.string.label_modeld, R.string.label_modele, R.string.label_modelf,
          R.string.label_modelg, R.string.label_modelh, R.string.label_modeli, R.string.label_modelj,
          R.string.label_modelk, R.string.label_model1, R.string.label_model2, R.string.label_model3,
          R.string.label_model4, R.string.label_model5, R.string.label_model6,
          R.string.label_model7, R.string.label_model8, R.string.label_model9
        };
    this.recycler = (RecyclerView) layout.findViewById(R.id.bottom_list);
    LabelAdapter mAdapter = new LabelAdapter(this, getActivity(), labelIds);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    this.recycler.setLayoutManager(layoutManager);
    // Tells RecyclerView that item changes do not alter the list's own size.
    this.recycler.setHasFixedSize(true);
    this.recycler.setAdapter(mAdapter);
    return layout;
  }
}
