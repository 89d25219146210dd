/*
 * Wraps the protocal_detail layout, whose root is a ConstraintLayout. inflate builds the tree, and
 * bind finds by id, in this order, the btBack button, the FrameLayouts eidtTop and relativeName,
 * and the WebView webViewProtocol. A binding is returned only when all four exist; otherwise bind
 * throws with the name of the first one missing.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ProtocalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btBack;

  @NonNull
  public final FrameLayout eidtTop;

  @NonNull
  public final FrameLayout relativeName;

  @NonNull
  public final WebView webViewProtocol;

  private ProtocalDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btBack,
      @NonNull FrameLayout eidtTop, @NonNull FrameLayout relativeName,
      @NonNull WebView webViewProtocol) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.eidtTop = eidtTop;
    this.relativeName = relativeName;
    this.webViewProtocol = webViewProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's LayoutParams; attaching is done separately, so
    // that a true attachToParent requires a non-null parent and the method still returns the
    // layout's own root.
    View root = inflater.inflate(R.layout.protocal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocalDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btBack;
      Button btBack = rootView.findViewById(id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.eidtTop;
      FrameLayout eidtTop = rootView.findViewById(id);
      if (eidtTop == null) {
        break missingId;
      }

      id = R.id.relativeName;
      FrameLayout relativeName = rootView.findViewById(id);
      if (relativeName == null) {
        break missingId;
      }

      id = R.id.webViewProtocol;
      WebView webViewProtocol = rootView.findViewById(id);
      if (webViewProtocol == null) {
        break missingId;
      }

      // Casting to ConstraintLayout ties bind to this layout's root type: a tree rooted in another
      // ViewGroup throws ClassCastException here.
      return new ProtocalDetailBinding((ConstraintLayout) rootView, btBack, eidtTop, relativeName,
          webViewProtocol);
    }
    // With relativeName missing, id still equals R.id.relativeName when the block is left, so the
    // message ends in id/relativeName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
