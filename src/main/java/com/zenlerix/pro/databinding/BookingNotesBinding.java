/*
 * Declares the data-binding holder for booking_notes, a bottom sheet with a title bar holding
 * close and translate controls, a translation progress bar, a note title and text, and a photo row
 * with an add-photos label and a count. Callers obtain it through inflate or bind, and each
 * overload without a component supplies DataBindingUtil's default before reaching ViewDataBinding
 * with the booking_notes layout id. The fields are final and set once in the constructor, so views
 * are looked up a single time per instance.
 */
package com.zenlerix.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlerix.pro.R;

public abstract class BookingNotesBinding extends ViewDataBinding {
  /**
   * In BookingNotesBindingImpl this field receives the root view of the layout, so the root must
   * be a ScrollView.
   */
  @NonNull
  public final ScrollView bottomSheetView;

  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final CardView cardViewLine;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTranslate;

  @NonNull
  public final RelativeLayout llRoot;

  @NonNull
  public final ProgressBar progressBarTranslation;

  @NonNull
  public final RelativeLayout rlNotePhoto;

  @NonNull
  public final RelativeLayout rlRootTranslate;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddPhotos;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvNoteTitle;

  @NonNull
  public final TextView tvPhotoCount;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewDividerNotes;

  @NonNull
  public final View viewTopDivider;

  /**
   * Subclasses pass the views in this alphabetical parameter order, which differs from their slot
   * numbers in the implementation's id table.
   */
  protected BookingNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView bottomSheetView, CardView cardBottom, CardView cardViewLine, ImageView ivClose,
      ImageView ivTranslate, RelativeLayout llRoot, ProgressBar progressBarTranslation,
      RelativeLayout rlNotePhoto, RelativeLayout rlRootTranslate, RelativeLayout rlTitle,
      TextView tvAddPhotos, TextView tvNote, TextView tvNoteTitle, TextView tvPhotoCount,
      View viewDividerNotes, View viewTopDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetView = bottomSheetView;
    this.cardBottom = cardBottom;
    this.cardViewLine = cardViewLine;
    this.ivClose = ivClose;
    this.ivTranslate = ivTranslate;
    this.llRoot = llRoot;
    this.progressBarTranslation = progressBarTranslation;
    this.rlNotePhoto = rlNotePhoto;
    this.rlRootTranslate = rlRootTranslate;
    this.rlTitle = rlTitle;
    this.tvAddPhotos = tvAddPhotos;
    this.tvNote = tvNote;
    this.tvNoteTitle = tvNoteTitle;
    this.tvPhotoCount = tvPhotoCount;
    this.viewDividerNotes = viewDividerNotes;
    this.viewTopDivider = viewTopDivider;
  }

  @NonNull
  public static BookingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, possibly null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BookingNotesBinding>inflateInternal(inflater, R.layout.booking_notes, root, attachToRoot, component);
  }

  @NonNull
  public static BookingNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BookingNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller adds the root to a container itself.
    return ViewDataBinding.<BookingNotesBinding>inflateInternal(inflater, R.layout.booking_notes, null, false, component);
  }

  public static BookingNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BookingNotesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from booking_notes, since bind resolves the binding
    // by this layout id.
    return (BookingNotesBinding)bind(component, view, R.layout.booking_notes);
  }
}
