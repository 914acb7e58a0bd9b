/*
 * Gives typed access to the views of the dialog_update_name layout: one editable name field and
 * two text views. inflate passes the inflated root to bind, which resolves each view by id and
 * keeps them with the root in final fields. Missing views stop construction with an exception
 * naming the id.
 */
package com.cybeto.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cybeto.shop.R;

public final class DialogUpdateNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView edit;

  private DialogUpdateNameBinding(@NonNull LinearLayout rootView, @NonNull EditText nameEdit,
      @NonNull TextView confirm, @NonNull TextView edit) {
    this.rootView = rootView;
    this.nameEdit = nameEdit;
    this.confirm = confirm;
    this.edit = edit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next lines rather than to the inflater, so a true attachToParent
    // needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_update_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      // The generic findViewById casts its result to EditText, so a view of another type under
      // et_name throws ClassCastException rather than reaching the null check.
      EditText nameEdit = rootView.findViewById(id);
      if (nameEdit == null) {
        break missingId;
      }

      // The confirm field receives the view with id tv_cancel, and edit receives tv_complete.
      // Click handlers must be wired by these pairings, not by the field names.
      id = R.id.tv_cancel;
      TextView confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      return new DialogUpdateNameBinding((LinearLayout) rootView, nameEdit, confirm, edit);
    }
    // id still holds the id of the failed lookup, so the message reports exactly the first absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
