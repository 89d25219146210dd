/*
 * Maps the dialog_offset layout, a LinearLayout root holding four EditText fields and four
 * TextView labels, onto final fields. Both inflate overloads end in bind, which resolves the eight
 * children one by one and builds the binding only once all of them are found. A missing child
 * aborts with a NullPointerException naming its resource id, so the object never exists
 * half-filled.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class DialogOffsetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView down;

  @NonNull
  public final EditText editDown;

  @NonNull
  public final EditText editLeft;

  @NonNull
  public final EditText editRight;

  @NonNull
  public final EditText editUp;

  @NonNull
  public final TextView left;

  @NonNull
  public final TextView right;

  @NonNull
  public final TextView up;

  /**
   * Parameters follow the alphabetical order of the field names rather than any up, down, left,
   * right grouping, so the labels and edit fields are interleaved. bind is the only caller of this
   * private constructor and must pass arguments in the same order.
   */
  private DialogOffsetBinding(@NonNull LinearLayout rootView, @NonNull TextView down,
      @NonNull EditText editDown, @NonNull EditText editLeft, @NonNull EditText editRight,
      @NonNull EditText editUp, @NonNull TextView left, @NonNull TextView right,
      @NonNull TextView up) {
    this.rootView = rootView;
    this.down = down;
    this.editDown = editDown;
    this.editLeft = editLeft;
    this.editRight = editRight;
    this.editUp = editUp;
    this.left = left;
    this.right = right;
    this.up = up;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOffsetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOffsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_offset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOffsetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findViewById returns the first view in the tree that carries the id, and the assignment
      // casts it to the declared type. A layout that gives this id to a view of a different class
      // fails here with ClassCastException rather than with the missing-view message.
      id = R.id.down;
      TextView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.edit_down;
      EditText editDown = rootView.findViewById(id);
      if (editDown == null) {
        break missingId;
      }

      id = R.id.edit_left;
      EditText editLeft = rootView.findViewById(id);
      if (editLeft == null) {
        break missingId;
      }

      id = R.id.edit_right;
      EditText editRight = rootView.findViewById(id);
      if (editRight == null) {
        break missingId;
      }

      id = R.id.edit_up;
      EditText editUp = rootView.findViewById(id);
      if (editUp == null) {
        break missingId;
      }

      id = R.id.left;
      TextView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.up;
      TextView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      return new DialogOffsetBinding((LinearLayout) rootView, down, editDown, editLeft, editRight,
          editUp, left, right, up);
    }
    // If edit_left were absent, the lookups for down and edit_down succeed, the third one fails,
    // and id still holds R.id.edit_left, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
