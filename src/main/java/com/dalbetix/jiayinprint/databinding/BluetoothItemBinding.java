/*
 * Gives typed access to the two widgets of the bluetooth_item layout, a TextView and a Button,
 * under a LinearLayout root. Instances come either from inflate, which creates the tree and hands
 * it to bind, or from bind directly. bind fails with a NullPointerException naming the first
 * absent id.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class BluetoothItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bluetoothname;

  @NonNull
  public final Button bluetoothnameButton;

  private BluetoothItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bluetoothname,
      @NonNull Button bluetoothnameButton) {
    this.rootView = rootView;
    this.bluetoothname = bluetoothname;
    this.bluetoothnameButton = bluetoothnameButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that bind receives this layout's LinearLayout root and not
    // parent.
    View root = inflater.inflate(R.layout.bluetooth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bluetoothname is checked before bluetoothnameButton, so if both are absent the error names
   * only bluetoothname.
   */
  @NonNull
  public static BluetoothItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bluetoothname;
      TextView bluetoothname = rootView.findViewById(id);
      if (bluetoothname == null) {
        break missingId;
      }

      id = R.id.bluetoothnameButton;
      Button bluetoothnameButton = rootView.findViewById(id);
      if (bluetoothnameButton == null) {
        break missingId;
      }

      // Both children are non-null here; the cast requires the layout root to be a LinearLayout.
      return new BluetoothItemBinding((LinearLayout) rootView, bluetoothname, bluetoothnameButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
