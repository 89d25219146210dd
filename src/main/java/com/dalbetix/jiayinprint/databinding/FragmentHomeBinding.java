/*
 * Turns the fragment_home view tree into one object with a typed, final reference for each of its
 * thirty-eight required views, so callers avoid repeated findViewById calls. Both inflate methods
 * build the tree from R.layout.fragment_home and pass its root to bind, which callers may also use
 * on a tree they already hold. bind resolves the ids in a fixed order. It then either builds the
 * object through the private constructor or throws a NullPointerException naming the first id it
 * could not find, and getRoot hands back the ConstraintLayout at the top.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalbetix.jiayinprint.R;

/**
 * The constructor is private and called only from bind, so every instance that exists has all of
 * its fields non-null.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Top of the tree passed to bind, already cast to ConstraintLayout, and read only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBianJi;

  @NonNull
  public final Button btPrint;

  @NonNull
  public final Button btShanChu;

  /**
   * Each field name is its id with underscores removed and the following letter upper-cased, e.g.
   * R.id.label_image3 becomes labelImage3 and R.id.lay_home_bottom becomes layHomeBottom.
   */
  @NonNull
  public final ImageView labelImage3;

  @NonNull
  public final ImageView labelImage4;

  @NonNull
  public final ImageView labelImage5;

  @NonNull
  public final ImageView labelImage6;

  @NonNull
  public final ImageView labelImage7;

  @NonNull
  public final TextView labelModuleName;

  @NonNull
  public final TextView labelModuledes;

  /**
   * The labelName fields run in string order of their ids (1, 15, 16, 17, then 2 to 8), and bind
   * looks them up in that same order.
   */
  @NonNull
  public final TextView labelName1;

  @NonNull
  public final TextView labelName15;

  @NonNull
  public final TextView labelName16;

  @NonNull
  public final TextView labelName17;

  @NonNull
  public final TextView labelName2;

  @NonNull
  public final TextView labelName3;

  @NonNull
  public final TextView labelName4;

  @NonNull
  public final TextView labelName5;

  @NonNull
  public final TextView labelName6;

  @NonNull
  public final TextView labelName7;

  @NonNull
  public final TextView labelName8;

  /**
   * These references are final and never looked up again, so they keep pointing at the same view
   * objects for as long as the binding lives, even if the tree is changed later.
   */
  @NonNull
  public final LinearLayout layHomeBottom;

  @NonNull
  public final LinearLayout layHomeNew;

  @NonNull
  public final LinearLayout layHomeTop;

  @NonNull
  public final LinearLayout linEdit;

  @NonNull
  public final LinearLayout linPrint;

  @NonNull
  public final LinearLayout linShanChu;

  @NonNull
  public final LinearLayout linearHomeAddShow;

  @NonNull
  public final LinearLayout linearLayoutNewAdd;

  @NonNull
  public final LinearLayout linearLayoutTemplateItem3;

  @NonNull
  public final LinearLayout linearLayoutTemplateItem4;

  /**
   * The only ListView here; this class sets neither an adapter nor a listener on it or on any
   * other field.
   */
  @NonNull
  public final ListView listViewHome;

  @NonNull
  public final LinearLayout plPrint;

  @NonNull
  public final LinearLayout pointgroup;

  @NonNull
  public final RelativeLayout relativelayoutSearchlBar;

  /**
   * Declared as a LinearLayout while relativelayoutSearchlBar is a RelativeLayout; bind checks
   * each view against the class declared here.
   */
  @NonNull
  public final LinearLayout relativelayoutSearchlBar2;

  @NonNull
  public final SearchView serchview;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores references and checks nothing, relying on bind to have rejected any missing view
   * first.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBianJi,
      @NonNull Button btPrint, @NonNull Button btShanChu, @NonNull ImageView labelImage3,
      @NonNull ImageView labelImage4, @NonNull ImageView labelImage5, @NonNull ImageView labelImage6,
      @NonNull ImageView labelImage7, @NonNull TextView labelModuleName,
      @NonNull TextView labelModuledes, @NonNull TextView labelName1, @NonNull TextView labelName15,
      @NonNull TextView labelName16, @NonNull TextView labelName17, @NonNull TextView labelName2,
      @NonNull TextView labelName3, @NonNull TextView labelName4, @NonNull TextView labelName5,
      @NonNull TextView labelName6, @NonNull TextView labelName7, @NonNull TextView labelName8,
      @NonNull LinearLayout layHomeBottom, @NonNull LinearLayout layHomeNew,
      @NonNull LinearLayout layHomeTop, @NonNull LinearLayout linEdit, @NonNull LinearLayout linPrint,
      @NonNull LinearLayout linShanChu, @NonNull LinearLayout linearHomeAddShow,
      @NonNull LinearLayout linearLayoutNewAdd, @NonNull LinearLayout linearLayoutTemplateItem3,
      @NonNull LinearLayout linearLayoutTemplateItem4, @NonNull ListView listViewHome,
      @NonNull LinearLayout plPrint, @NonNull LinearLayout pointgroup,
      @NonNull RelativeLayout relativelayoutSearchlBar,
      @NonNull LinearLayout relativelayoutSearchlBar2, @NonNull SearchView serchview,
      @NonNull ViewPager viewpager) {
    // Assignments follow parameter order; since many parameters share a type, swapping two
    // arguments in the call at the end of bind would still compile and bind the wrong views.
    this.rootView = rootView;
    this.btBianJi = btBianJi;
    this.btPrint = btPrint;
    this.btShanChu = btShanChu;
    this.labelImage3 = labelImage3;
    this.labelImage4 = labelImage4;
    this.labelImage5 = labelImage5;
    this.labelImage6 = labelImage6;
    this.labelImage7 = labelImage7;
    this.labelModuleName = labelModuleName;
    this.labelModuledes = labelModuledes;
    this.labelName1 = labelName1;
    this.labelName15 = labelName15;
    this.labelName16 = labelName16;
    this.labelName17 = labelName17;
    this.labelName2 = labelName2;
    this.labelName3 = labelName3;
    this.labelName4 = labelName4;
    this.labelName5 = labelName5;
    this.labelName6 = labelName6;
    this.labelName7 = labelName7;
    this.labelName8 = labelName8;
    this.layHomeBottom = layHomeBottom;
    this.layHomeNew = layHomeNew;
    this.layHomeTop = layHomeTop;
    this.linEdit = linEdit;
    this.linPrint = linPrint;
    this.linShanChu = linShanChu;
    this.linearHomeAddShow = linearHomeAddShow;
    this.linearLayoutNewAdd = linearLayoutNewAdd;
    this.linearLayoutTemplateItem3 = linearLayoutTemplateItem3;
    this.linearLayoutTemplateItem4 = linearLayoutTemplateItem4;
    this.listViewHome = listViewHome;
    this.plPrint = plPrint;
    this.pointgroup = pointgroup;
    this.relativelayoutSearchlBar = relativelayoutSearchlBar;
    this.relativelayoutSearchlBar2 = relativelayoutSearchlBar2;
    this.serchview = serchview;
    this.viewpager = viewpager;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use the root as one
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root comes back detached, and with no parent
   * LayoutInflater has nothing to build the root's LayoutParams from.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a null parent with attachToParent true
   * makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching: parent still supplies the root's LayoutParams,
    // and doing the attach with addView below keeps the return value the layout root instead of
    // parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the addView, so when a view is missing the root is already a child of parent
    // at the moment the exception is thrown.
    return bind(root);
  }

  /**
   * findViewById checks the root and every descendant, so required views may sit at any depth; if
   * an id appears more than once, the first match that search reaches is bound. Each result is
   * assigned to a variable of the declared class, so a view found with another class fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it still holds the id whose lookup returned
    // null, letting one error path serve all thirty-eight checks.
    int id;
    // Labeled block as a single exit: break missingId skips the constructor and drops to the throw
    // below, while a full pass returns from inside.
    missingId: {
      // Lookups run top to bottom and the first null ends the scan; if R.id.btPrint and
      // R.id.viewpager were both absent, only btPrint would be named.
      id = R.id.btBianJi;
      Button btBianJi = rootView.findViewById(id);
      if (btBianJi == null) {
        break missingId;
      }

      id = R.id.btPrint;
      Button btPrint = rootView.findViewById(id);
      if (btPrint == null) {
        break missingId;
      }

      id = R.id.btShanChu;
      Button btShanChu = rootView.findViewById(id);
      if (btShanChu == null) {
        break missingId;
      }

      id = R.id.label_image3;
      ImageView labelImage3 = rootView.findViewById(id);
      if (labelImage3 == null) {
        break missingId;
      }

      id = R.id.label_image4;
      ImageView labelImage4 = rootView.findViewById(id);
      if (labelImage4 == null) {
        break missingId;
      }

      id = R.id.label_image5;
      ImageView labelImage5 = rootView.findViewById(id);
      if (labelImage5 == null) {
        break missingId;
      }

      id = R.id.label_image6;
      ImageView labelImage6 = rootView.findViewById(id);
      if (labelImage6 == null) {
        break missingId;
      }

      id = R.id.label_image7;
      ImageView labelImage7 = rootView.findViewById(id);
      if (labelImage7 == null) {
        break missingId;
      }

      id = R.id.label_moduleName;
      TextView labelModuleName = rootView.findViewById(id);
      if (labelModuleName == null) {
        break missingId;
      }

      id = R.id.label_moduledes;
      TextView labelModuledes = rootView.findViewById(id);
      if (labelModuledes == null) {
        break missingId;
      }

      id = R.id.label_name1;
      TextView labelName1 = rootView.findViewById(id);
      if (labelName1 == null) {
        break missingId;
      }

      id = R.id.label_name15;
      TextView labelName15 = rootView.findViewById(id);
      if (labelName15 == null) {
        break missingId;
      }

      id = R.id.label_name16;
      TextView labelName16 = rootView.findViewById(id);
      if (labelName16 == null) {
        break missingId;
      }

      id = R.id.label_name17;
      TextView labelName17 = rootView.findViewById(id);
      if (labelName17 == null) {
        break missingId;
      }

      id = R.id.label_name2;
      TextView labelName2 = rootView.findViewById(id);
      if (labelName2 == null) {
        break missingId;
      }

      id = R.id.label_name3;
      TextView labelName3 = rootView.findViewById(id);
      if (labelName3 == null) {
        break missingId;
      }

      id = R.id.label_name4;
      TextView labelName4 = rootView.findViewById(id);
      if (labelName4 == null) {
        break missingId;
      }

      id = R.id.label_name5;
      TextView labelName5 = rootView.findViewById(id);
      if (labelName5 == null) {
        break missingId;
      }

      id = R.id.label_name6;
      TextView labelName6 = rootView.findViewById(id);
      if (labelName6 == null) {
        break missingId;
      }

      id = R.id.label_name7;
      TextView labelName7 = rootView.findViewById(id);
      if (labelName7 == null) {
        break missingId;
      }

      id = R.id.label_name8;
      TextView labelName8 = rootView.findViewById(id);
      if (labelName8 == null) {
        break missingId;
      }

      id = R.id.lay_home_bottom;
      LinearLayout layHomeBottom = rootView.findViewById(id);
      if (layHomeBottom == null) {
        break missingId;
      }

      id = R.id.lay_home_new;
      LinearLayout layHomeNew = rootView.findViewById(id);
      if (layHomeNew == null) {
        break missingId;
      }

      id = R.id.lay_home_top;
      LinearLayout layHomeTop = rootView.findViewById(id);
      if (layHomeTop == null) {
        break missingId;
      }

      id = R.id.linEdit;
      LinearLayout linEdit = rootView.findViewById(id);
      if (linEdit == null) {
        break missingId;
      }

      id = R.id.linPrint;
      LinearLayout linPrint = rootView.findViewById(id);
      if (linPrint == null) {
        break missingId;
      }

      id = R.id.linShanChu;
      LinearLayout linShanChu = rootView.findViewById(id);
      if (linShanChu == null) {
        break missingId;
      }

      id = R.id.linear_home_add_show;
      LinearLayout linearHomeAddShow = rootView.findViewById(id);
      if (linearHomeAddShow == null) {
        break missingId;
      }

      id = R.id.linearLayout_new_add;
      LinearLayout linearLayoutNewAdd = rootView.findViewById(id);
      if (linearLayoutNewAdd == null) {
        break missingId;
      }

      id = R.id.linearLayout_template_item3;
      LinearLayout linearLayoutTemplateItem3 = rootView.findViewById(id);
      if (linearLayoutTemplateItem3 == null) {
        break missingId;
      }

      id = R.id.linearLayout_template_item4;
      LinearLayout linearLayoutTemplateItem4 = rootView.findViewById(id);
      if (linearLayoutTemplateItem4 == null) {
        break missingId;
      }

      id = R.id.listView_home;
      ListView listViewHome = rootView.findViewById(id);
      if (listViewHome == null) {
        break missingId;
      }

      id = R.id.pl_print;
      LinearLayout plPrint = rootView.findViewById(id);
      if (plPrint == null) {
        break missingId;
      }

      id = R.id.pointgroup;
      LinearLayout pointgroup = rootView.findViewById(id);
      if (pointgroup == null) {
        break missingId;
      }

      id = R.id.relativelayout_searchl_bar;
      RelativeLayout relativelayoutSearchlBar = rootView.findViewById(id);
      if (relativelayoutSearchlBar == null) {
        break missingId;
      }

      id = R.id.relativelayout_searchl_bar2;
      LinearLayout relativelayoutSearchlBar2 = rootView.findViewById(id);
      if (relativelayoutSearchlBar2 == null) {
        break missingId;
      }

      id = R.id.serchview;
      SearchView serchview = rootView.findViewById(id);
      if (serchview == null) {
        break missingId;
      }

      // Getting past this check means all thirty-eight ids resolved.
      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root cast runs only after all children are found, so a tree whose top is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, btBianJi, btPrint, btShanChu,
          labelImage3, labelImage4, labelImage5, labelImage6, labelImage7, labelModuleName,
          labelModuledes, labelName1, labelName15, labelName16, labelName17, labelName2, labelName3,
          labelName4, labelName5, labelName6, labelName7, labelName8, layHomeBottom, layHomeNew,
          layHomeTop, linEdit, linPrint, linShanChu, linearHomeAddShow, linearLayoutNewAdd,
          linearLayoutTemplateItem3, linearLayoutTemplateItem4, listViewHome, plPrint, pointgroup,
          relativelayoutSearchlBar, relativelayoutSearchlBar2, serchview, viewpager);
    }
    // id always comes from R, so it resolves to a "package:type/entry" name, e.g.
    // "com.dalbetix.jiayinprint:id/btPrint".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a fully filled binding or
    // none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
