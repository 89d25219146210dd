/*
 * Collects typed references to the eight required views of the fragment_cloud_template layout
 * under a ConstraintLayout root: a floating action button, two frames, two linear layouts, a
 * RecyclerView, a relative layout and a platform SearchView. Inflation and binding follow one
 * path: inflate creates the root, optionally adds it to the parent and passes it to bind. bind
 * resolves the ids one by one, and the private constructor runs only after all eight are non-null,
 * so no field of a built binding is null. A caller that already holds an inflated view can call
 * bind directly.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalbetix.jiayinprint.R;

public final class FragmentCloudTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton fbdateupdate;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FrameLayout itemDetailNavContainer;

  @NonNull
  public final LinearLayout linearLayoutBar;

  @NonNull
  public final LinearLayout plPrint;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final RelativeLayout relativelayoutSearchlBar;

  @NonNull
  public final SearchView serchview;

  private FragmentCloudTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fbdateupdate, @NonNull FrameLayout frameLayout2,
      @NonNull FrameLayout itemDetailNavContainer, @NonNull LinearLayout linearLayoutBar,
      @NonNull LinearLayout plPrint, @NonNull RecyclerView recyclerViewList,
      @NonNull RelativeLayout relativelayoutSearchlBar, @NonNull SearchView serchview) {
    this.rootView = rootView;
    this.fbdateupdate = fbdateupdate;
    this.frameLayout2 = frameLayout2;
    this.itemDetailNavContainer = itemDetailNavContainer;
    this.linearLayoutBar = linearLayoutBar;
    this.plPrint = plPrint;
    this.recyclerViewList = recyclerViewList;
    this.relativelayoutSearchlBar = relativelayoutSearchlBar;
    this.serchview = serchview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloudTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloudTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so bind receives the inflated
    // root in every case; setting attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_cloud_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCloudTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fbdateupdate;
      FloatingActionButton fbdateupdate = rootView.findViewById(id);
      if (fbdateupdate == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.item_detail_nav_container;
      FrameLayout itemDetailNavContainer = rootView.findViewById(id);
      if (itemDetailNavContainer == null) {
        break missingId;
      }

      id = R.id.linearLayout_bar;
      LinearLayout linearLayoutBar = rootView.findViewById(id);
      if (linearLayoutBar == null) {
        break missingId;
      }

      id = R.id.pl_print;
      LinearLayout plPrint = rootView.findViewById(id);
      if (plPrint == null) {
        break missingId;
      }

      id = R.id.recyclerView_list;
      RecyclerView recyclerViewList = rootView.findViewById(id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.relativelayout_searchl_bar;
      RelativeLayout relativelayoutSearchlBar = rootView.findViewById(id);
      if (relativelayoutSearchlBar == null) {
        break missingId;
      }

      id = R.id.serchview;
      // The view under this id must be an android.widget.SearchView or a subclass; the assignment
      // from findViewById's generic result throws ClassCastException otherwise.
      SearchView serchview = rootView.findViewById(id);
      if (serchview == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; the children's types were already checked by their
      // typed assignments.
      return new FragmentCloudTemplateBinding((ConstraintLayout) rootView, fbdateupdate, frameLayout2,
          itemDetailNavContainer, linearLayoutBar, plPrint, recyclerViewList,
          relativelayoutSearchlBar, serchview);
    }
    // Because lookups are sequential, if frameLayout2 and serchview are both absent, the message
    // names only frameLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
