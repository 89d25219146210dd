/*
 * Wraps the module_menu_item layout: inflate builds its tree and bind finds four required children
 * by id, storing them with the LinearLayout root in one holder whose fields never change. The
 * lookup order is linearLayout_template_item, module_delete, module_edit, name, and the first id
 * not found makes bind throw instead of returning.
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

public final class ModuleMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayoutTemplateItem;

  @NonNull
  public final Button moduleDelete;

  @NonNull
  public final Button moduleEdit;

  @NonNull
  public final TextView name;

  private ModuleMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayoutTemplateItem, @NonNull Button moduleDelete,
      @NonNull Button moduleEdit, @NonNull TextView name) {
    this.rootView = rootView;
    this.linearLayoutTemplateItem = linearLayoutTemplateItem;
    this.moduleDelete = moduleDelete;
    this.moduleEdit = moduleEdit;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, only shapes the root's LayoutParams; attaching happens below, and a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.module_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleMenuItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.linearLayout_template_item;
      LinearLayout linearLayoutTemplateItem = rootView.findViewById(id);
      if (linearLayoutTemplateItem == null) {
        break missingId;
      }

      id = R.id.module_delete;
      Button moduleDelete = rootView.findViewById(id);
      if (moduleDelete == null) {
        break missingId;
      }

      id = R.id.module_edit;
      Button moduleEdit = rootView.findViewById(id);
      if (moduleEdit == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other type fails this cast even though all
      // four children were found.
      return new ModuleMenuItemBinding((LinearLayout) rootView, linearLayoutTemplateItem,
          moduleDelete, moduleEdit, name);
    }
    // Reached only by a break, so id still holds the failing lookup; for example, with module_edit
    // absent the message ends in id/module_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
