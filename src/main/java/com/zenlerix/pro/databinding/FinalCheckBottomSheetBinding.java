/*
 * Gives typed access to the buttons, card, chat image, outer layout and checklist text of
 * final_check_bottom_sheet, plus static entry points that produce the binding. Every inflate
 * overload ends in inflateInternal with this layout id, and every bind overload ends in the
 * inherited bind keyed by the same id. The overloads without a component argument fill in
 * DataBindingUtil's default component; the deprecated ones take the component as a plain Object.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

/**
 * Holds the views of the final_check_bottom_sheet layout that have ids, one final field each, set
 * once in the constructor. The implementation class fills them from their mapped slots. llRoot is
 * the root view itself and takes slot 0.
 */
public abstract class FinalCheckBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnIAmDone;

  @NonNull
  public final TextView btnLetMeCheck;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final ImageView imageViewChat;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvUseOurCheckList;

  /**
   * Six views arrive sorted by field name, not by their place in the layout, so llRoot is passed
   * fifth. Swapping two arguments of the same type, such as the three TextViews, compiles but puts
   * views in the wrong fields. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected FinalCheckBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnIAmDone, TextView btnLetMeCheck, CardView cardBottom, ImageView imageViewChat,
      LinearLayout llRoot, TextView tvUseOurCheckList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIAmDone = btnIAmDone;
    this.btnLetMeCheck = btnLetMeCheck;
    this.cardBottom = cardBottom;
    this.imageViewChat = imageViewChat;
    this.llRoot = llRoot;
    this.tvUseOurCheckList = tvUseOurCheckList;
  }

  @NonNull
  public static FinalCheckBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. With attachToRoot true the sheet's view is added to root; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalCheckBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FinalCheckBottomSheetBinding>inflateInternal(inflater, R.layout.final_check_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FinalCheckBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FinalCheckBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root view stands alone until the
    // caller places it.
    return ViewDataBinding.<FinalCheckBottomSheetBinding>inflateInternal(inflater, R.layout.final_check_bottom_sheet, null, false, component);
  }

  public static FinalCheckBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on unchecked as a plain Object, and the inherited bind is looked up by
   * this layout id.
   */
  @Deprecated
  public static FinalCheckBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from final_check_bottom_sheet, since the lookup is keyed by that
    // layout id.
    return (FinalCheckBottomSheetBinding)bind(component, view, R.layout.final_check_bottom_sheet);
  }
}
