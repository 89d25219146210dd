/*
 * Gives typed access to the device_list layout: a LinearLayout root containing two ListView lists,
 * three Buttons, a FrameLayout header and four TextView labels. The inflate overloads create the
 * tree and pass it to bind, which fetches all ten children in one pass and hands them to the
 * private constructor. Every field is therefore set at once and none is null. If any child is
 * missing, bind throws with the name of the first id it could not find, and no binding is created.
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

public final class DeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView bindingDevices;

  @NonNull
  public final Button btBack;

  @NonNull
  public final Button buttonStartScan;

  @NonNull
  public final Button buttonStopScan;

  @NonNull
  public final FrameLayout layTemplateHead;

  @NonNull
  public final TextView scanCount;

  @NonNull
  public final ListView scanDevices;

  @NonNull
  public final TextView titleDefautDevices;

  @NonNull
  public final TextView titleNewDevices;

  @NonNull
  public final TextView zoomsize;

  private DeviceListBinding(@NonNull LinearLayout rootView, @NonNull ListView bindingDevices,
      @NonNull Button btBack, @NonNull Button buttonStartScan, @NonNull Button buttonStopScan,
      @NonNull FrameLayout layTemplateHead, @NonNull TextView scanCount,
      @NonNull ListView scanDevices, @NonNull TextView titleDefautDevices,
      @NonNull TextView titleNewDevices, @NonNull TextView zoomsize) {
    this.rootView = rootView;
    this.bindingDevices = bindingDevices;
    this.btBack = btBack;
    this.buttonStartScan = buttonStartScan;
    this.buttonStopScan = buttonStopScan;
    this.layTemplateHead = layTemplateHead;
    this.scanCount = scanCount;
    this.scanDevices = scanDevices;
    this.titleDefautDevices = titleDefautDevices;
    this.titleNewDevices = titleNewDevices;
    this.zoomsize = zoomsize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Inflating detached and then calling addView
    // keeps the returned view as the inflated LinearLayout; letting the inflater attach would make
    // it return the parent instead.
    View root = inflater.inflate(R.layout.device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ten lookups follow in a fixed order. If, for example, scan_devices and zoomsize were both
      // missing, the first six calls succeed, the seventh returns null, and the block exits before
      // reaching zoomsize, so the message names only scan_devices.
      id = R.id.binding_devices;
      ListView bindingDevices = rootView.findViewById(id);
      if (bindingDevices == null) {
        break missingId;
      }

      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.button_start_scan;
      Button buttonStartScan = rootView.findViewById(id);
      if (buttonStartScan == null) {
        break missingId;
      }

      id = R.id.button_stop_scan;
      Button buttonStopScan = rootView.findViewById(id);
      if (buttonStopScan == null) {
        break missingId;
      }

      id = R.id.lay_template_head;
      FrameLayout layTemplateHead = rootView.findViewById(id);
      if (layTemplateHead == null) {
        break missingId;
      }

      id = R.id.scanCount;
      TextView scanCount = rootView.findViewById(id);
      if (scanCount == null) {
        break missingId;
      }

      id = R.id.scan_devices;
      ListView scanDevices = rootView.findViewById(id);
      if (scanDevices == null) {
        break missingId;
      }

      id = R.id.title_defaut_devices;
      TextView titleDefautDevices = rootView.findViewById(id);
      if (titleDefautDevices == null) {
        break missingId;
      }

      id = R.id.title_new_devices;
      TextView titleNewDevices = rootView.findViewById(id);
      if (titleNewDevices == null) {
        break missingId;
      }

      id = R.id.zoomsize;
      TextView zoomsize = rootView.findViewById(id);
      if (zoomsize == null) {
        break missingId;
      }

      return new DeviceListBinding((LinearLayout) rootView, bindingDevices, btBack,
          buttonStartScan, buttonStopScan, layTemplateHead, scanCount, scanDevices,
          titleDefautDevices, titleNewDevices, zoomsize);
    }
    // After a break, id still holds the value set just before the failed lookup. This works only
    // because id is assigned on its own line ahead of each findViewById call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
