/*
 * Holds typed references to the views of the activity_device_list_classic layout, whose root is a
 * LinearLayout. A caller either inflates the layout through one of the two inflate overloads, both
 * of which end in bind, or passes an existing view tree straight to bind. bind looks up eight
 * child views by id in a fixed order and builds an instance only when every one is found;
 * otherwise it throws, naming the first id it could not find. The fields are final, so after
 * construction each one keeps pointing at the same view for the life of the binding.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ActivityDeviceListClassicBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot. bind casts the view it receives to
   * LinearLayout, so a tree with another root type fails with ClassCastException after all eight
   * lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button buttonStartScan;

  @NonNull
  public final TextView default1;

  @NonNull
  public final TextView defaultName;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final TextView scanCount;

  @NonNull
  public final ListView scanDevices;

  @NonNull
  public final TextView zoomsize;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActivityDeviceListClassicBinding(@NonNull LinearLayout rootView, @NonNull Button btBack,
      @NonNull Button buttonStartScan, @NonNull TextView default1, @NonNull TextView defaultName,
      @NonNull FrameLayout layTemplateHead, @NonNull TextView scanCount,
      @NonNull ListView scanDevices, @NonNull TextView zoomsize) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.buttonStartScan = buttonStartScan;
    this.default1 = default1;
    this.defaultName = defaultName;
    this.layTemplateHead = layTemplateHead;
    this.scanCount = scanCount;
    this.scanDevices = scanDevices;
    this.zoomsize = zoomsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and has no layout
    // parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters and
    // attaching is done separately below. When attachToParent is true the parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_list_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListClassicBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. For example, if the first six lookups succeed and scan_devices is absent, the
    // error names scan_devices, and zoomsize is never checked.
    missingId: {
      id = R.id.btBack;
      Button btBack = rootView.findViewById(R.id.btBack);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.button_start_scan;
      Button buttonStartScan = rootView.findViewById(R.id.button_start_scan);
      if (buttonStartScan == null) {
        break missingId;
      }

      id = R.id.default1;
      TextView default1 = rootView.findViewById(R.id.default1);
      if (default1 == null) {
        break missingId;
      }

      id = R.id.defaultName;
      TextView defaultName = rootView.findViewById(R.id.defaultName);
      if (defaultName == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(R.id.lay_template_head);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.scanCount;
      TextView scanCount = rootView.findViewById(R.id.scanCount);
      if (scanCount == null) {
        break missingId;
      }

      id = R.id.scan_devices;
      ListView scanDevices = rootView.findViewById(R.id.scan_devices);
      if (scanDevices == null) {
        break missingId;
      }

      id = R.id.zoomsize;
      TextView zoomsize = rootView.findViewById(R.id.zoomsize);
      if (zoomsize == null) {
        break missingId;
      }

      return new ActivityDeviceListClassicBinding((LinearLayout) rootView, btBack,
          buttonStartScan, default1, defaultName, layTemplateHead, scanCount, scanDevices, zoomsize
          );
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
