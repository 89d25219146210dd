/*
 * Collects the thirteen required views of the fragment_system_setting layout into final fields,
 * most of them LSettingItem rows, alongside two text views, a circular profile image and three
 * plain containers. inflate creates the tree from R.layout.fragment_system_setting and delegates
 * to bind, which can also be called on a tree built elsewhere. bind checks each id in a fixed
 * order and throws a NullPointerException naming the first that is absent. Otherwise it builds the
 * instance through the private constructor around the ConstraintLayout root that getRoot returns.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;
import com.leon.lib.settingview.LSettingItem;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSystemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven LSettingItem fields are settings-row views from an imported library; this class only
   * locates them and sets no text, icon or listener.
   */
  @NonNull
  public final LSettingItem feedBack;

  @NonNull
  public final LSettingItem fileManange;

  @NonNull
  public final LSettingItem fontSetting;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayoutPic;

  /**
   * Looked up as a LinearLayout, not a ListView, so bind's typed assignment fails with
   * ClassCastException if the layout's element has another class.
   */
  @NonNull
  public final LinearLayout listViewHome1;

  @NonNull
  public final LSettingItem moduleMenu;

  @NonNull
  public final TextView myname;

  @NonNull
  public final TextView myversion;

  @NonNull
  public final LSettingItem offsetSetting;

  @NonNull
  public final LSettingItem printerBinding;

  @NonNull
  public final LSettingItem privacy;

  /**
   * CircleImageView extends ImageView; like every field here it is only located, and no image is
   * loaded into it by this class.
   */
  @NonNull
  public final CircleImageView profileImage;

  /**
   * Private and check-free: every argument is taken as non-null because bind calls this only after
   * all thirteen lookups succeed.
   */
  private FragmentSystemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LSettingItem feedBack, @NonNull LSettingItem fileManange,
      @NonNull LSettingItem fontSetting, @NonNull FrameLayout frameLayout2,
      @NonNull LinearLayout linearLayoutPic, @NonNull LinearLayout listViewHome1,
      @NonNull LSettingItem moduleMenu, @NonNull TextView myname, @NonNull TextView myversion,
      @NonNull LSettingItem offsetSetting, @NonNull LSettingItem printerBinding,
      @NonNull LSettingItem privacy, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.feedBack = feedBack;
    this.fileManange = fileManange;
    this.fontSetting = fontSetting;
    this.frameLayout2 = frameLayout2;
    this.linearLayoutPic = linearLayoutPic;
    this.listViewHome1 = listViewHome1;
    this.moduleMenu = moduleMenu;
    this.myname = myname;
    this.myversion = myversion;
    this.offsetSetting = offsetSetting;
    this.printerBinding = printerBinding;
    this.privacy = privacy;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root comes back detached and LayoutInflater has
    // no parent to build its root LayoutParams from.
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, otherwise addView throws
   * NullPointerException; if bind then fails, the root stays attached to parent.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemSettingBinding bind(@NonNull View rootView) {
    // Doubles as the error report: overwritten before each lookup so that after a break it names
    // the lookup that came back null.
    int id;
    missingId: {
      // Order matters only for reporting: with both R.id.feedBack and R.id.privacy absent,
      // feedBack is the one named in the exception.
      id = R.id.feedBack;
      LSettingItem feedBack = rootView.findViewById(id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.fileManange;
      LSettingItem fileManange = rootView.findViewById(id);
      if (fileManange == null) {
        break missingId;
      }

      id = R.id.font_setting;
      LSettingItem fontSetting = rootView.findViewById(id);
      if (fontSetting == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = rootView.findViewById(id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_pic;
      LinearLayout linearLayoutPic = rootView.findViewById(id);
      if (linearLayoutPic == null) {
        break missingId;
      }

      id = R.id.listView_home1;
      LinearLayout listViewHome1 = rootView.findViewById(id);
      if (listViewHome1 == null) {
        break missingId;
      }

      id = R.id.moduleMenu;
      LSettingItem moduleMenu = rootView.findViewById(id);
      if (moduleMenu == null) {
        break missingId;
      }

      id = R.id.myname;
      TextView myname = rootView.findViewById(id);
      if (myname == null) {
        break missingId;
      }

      id = R.id.myversion;
      TextView myversion = rootView.findViewById(id);
      if (myversion == null) {
        break missingId;
      }

      id = R.id.offsetSetting;
      LSettingItem offsetSetting = rootView.findViewById(id);
      if (offsetSetting == null) {
        break missingId;
      }

      id = R.id.printer_binding;
      LSettingItem printerBinding = rootView.findViewById(id);
      if (printerBinding == null) {
        break missingId;
      }

      id = R.id.privacy;
      LSettingItem privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = rootView.findViewById(id);
      if (profileImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after all children are found, so a tree with a different
      // root class fails here with ClassCastException instead of the missing-view message.
      return new FragmentSystemSettingBinding((ConstraintLayout) rootView, feedBack, fileManange,
          fontSetting, frameLayout2, linearLayoutPic, listViewHome1, moduleMenu, myname, myversion,
          offsetSetting, printerBinding, privacy, profileImage);
    }
    // id always comes from R, so it resolves to a "package:type/entry" name, e.g.
    // "com.dalbetix.jiayinprint:id/privacy".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller gets either a binding with every field set or
    // none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
