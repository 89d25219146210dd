/*
 * Binds the cloud_left_list_content layout, whose LinearLayout root carries a single TextView, to
 * a typed object. inflate builds the tree, and bind looks up the text view and throws with the
 * missing id's resource name if it is absent.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class CloudLeftListContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewName;

  private CloudLeftListContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewName) {
    this.rootView = rootView;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudLeftListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudLeftListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent even when not attaching lets the inflater create layout parameters of the
    // parent's type for the new root, which applies when the root is added to that container
    // later.
    View root = inflater.inflate(R.layout.cloud_left_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudLeftListContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // With only one lookup, the break can happen only here, so id is always R.id.textview_name
      // when the exception is raised.
      id = R.id.textview_name;
      TextView textviewName = rootView.findViewById(id);
      if (textviewName == null) {
        break missingId;
      }

      return new CloudLeftListContentBinding((LinearLayout) rootView, textviewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
