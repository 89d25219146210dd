/*
 * Wraps the protocol layout under a LinearLayout root: inflate builds it, optionally adds it to a
 * parent, and passes it to bind. bind finds six required children by id and keeps them in public
 * final fields. The lookup order is btn_agree, btn_disagree, eidtTop, ll_btn_bottom, tv_title,
 * webViewProtocol; the first one absent stops the search and throws. It uses the same ids eidtTop
 * and webViewProtocol as ProtocalDetailBinding, but binds a different root type and set of
 * children.
 */
package com.dalbetix.jiayinprint.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalbetix.jiayinprint.R;

public final class ProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAgree;

  @NonNull
  public final Button btnDisagree;

  @NonNull
  public final FrameLayout eidtTop;

  @NonNull
  public final LinearLayout llBtnBottom;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webViewProtocol;

  private ProtocolBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
      @NonNull Button btnDisagree, @NonNull FrameLayout eidtTop, @NonNull LinearLayout llBtnBottom,
      @NonNull TextView tvTitle, @NonNull WebView webViewProtocol) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.eidtTop = eidtTop;
    this.llBtnBottom = llBtnBottom;
    this.tvTitle = tvTitle;
    this.webViewProtocol = webViewProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent LayoutParams and must be added to a container by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.protocol, parent, false);
    // parent.addView runs only here, so passing attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each lookup's result is cast to the declared type on assignment, so a view of the wrong
      // class under one of these ids throws ClassCastException rather than the missing-view
      // exception.
      id = R.id.btn_agree;
      Button btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      Button btnDisagree = rootView.findViewById(id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.eidtTop;
      FrameLayout eidtTop = rootView.findViewById(id);
      if (eidtTop == null) {
        break missingId;
      }

      id = R.id.ll_btn_bottom;
      LinearLayout llBtnBottom = rootView.findViewById(id);
      if (llBtnBottom == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webViewProtocol;
      WebView webViewProtocol = rootView.findViewById(id);
      if (webViewProtocol == null) {
        break missingId;
      }

      return new ProtocolBinding((LinearLayout) rootView, btnAgree, btnDisagree, eidtTop,
          llBtnBottom, tvTitle, webViewProtocol);
    }
    // id holds the lookup that failed; for example, with tv_title absent the message ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
