/*
 * Binds the mall_activity_product_detail screen, whose LinearLayout root holds a toolbar, a
 * banner, a video area, marquees, tips and reminder rows, a comment list and a detail image list.
 * inflate builds the tree and passes it to bind, which looks up thirty-one child views by id in a
 * fixed order and stops at the first one that is absent. Only when all are present does bind pass
 * them, with the root, to the private constructor, so every public field of a returned binding is
 * non-null.
 */
package com.cybeto.shop.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.google.android.material.button.MaterialButton;
import com.cybeto.shop.mall.R;
import com.youth.banner.Banner;

import org.zendevex.artplayer.ui.VideoView;

public final class MallActivityProductDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast from the inflated root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up as arrowIv. Field names follow the ids but spell out suffixes: Tv becomes Text, Iv
   * becomes Image and Rl becomes Recycler.
   */
  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout commentLayout;

  @NonNull
  public final TextView commentRatioText;

  /**
   * Found under commentRl. It is a RecyclerView separate from detailImageRecycler, so each list
   * takes its own adapter.
   */
  @NonNull
  public final RecyclerView commentRecycler;

  @NonNull
  public final FrameLayout descLayout;

  @NonNull
  public final MaterialButton designNowButton;

  @NonNull
  public final RecyclerView detailImageRecycler;

  @NonNull
  public final TextView detailTitleText;

  @NonNull
  public final LinearLayout highLevelLayout;

  @NonNull
  public final TextView imageText;

  @NonNull
  public final TextView indicatorText;

  @NonNull
  public final SimpleMarqueeView marqueeBottom;

  @NonNull
  public final LinearLayout marqueeBottomLayout;

  /**
   * Bound from the id spelled marqueeLetTop, so searching the layout for marqueeLeftTop finds
   * nothing.
   */
  @NonNull
  public final SimpleMarqueeView marqueeLeftTop;

  /**
   * A Banner widget from an imported library, found under productBanner. Like every field here, it
   * is non-null once bind returns.
   */
  @NonNull
  public final Banner productBanner;

  @NonNull
  public final ImageView remindArrowImage;

  @NonNull
  public final ConstraintLayout remindLayout;

  @NonNull
  public final TextView returnRemindDescText;

  @NonNull
  public final TextView returnRemindText;

  @NonNull
  public final TextView tips2Text;

  @NonNull
  public final TextView tipsDescText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userNumText;

  @NonNull
  public final LinearLayout videoChangeLayout;

  @NonNull
  public final ImageView videoDescImage;

  @NonNull
  public final TextView videoDescText;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to each view it references, since it
   * draws no content of its own.
   */
  @NonNull
  public final Group videoGroup;

  @NonNull
  public final LinearLayout videoLayout;

  /**
   * A video player view from an imported library. bind requires it like any other view, so the
   * layout cannot drop it.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ImageView voiceImage;

  /**
   * Arguments are positional, and many share a type; for example, eleven are TextViews. Swapping
   * two arguments of the same type still compiles but binds the wrong views.
   */
  private MallActivityProductDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowImage, @NonNull ConstraintLayout commentLayout,
      @NonNull TextView commentRatioText, @NonNull RecyclerView commentRecycler,
      @NonNull FrameLayout descLayout, @NonNull MaterialButton designNowButton,
      @NonNull RecyclerView detailImageRecycler, @NonNull TextView detailTitleText,
      @NonNull LinearLayout highLevelLayout, @NonNull TextView imageText,
      @NonNull TextView indicatorText, @NonNull SimpleMarqueeView marqueeBottom,
      @NonNull LinearLayout marqueeBottomLayout, @NonNull SimpleMarqueeView marqueeLeftTop,
      @NonNull Banner productBanner, @NonNull ImageView remindArrowImage,
      @NonNull ConstraintLayout remindLayout, @NonNull TextView returnRemindDescText,
      @NonNull TextView returnRemindText, @NonNull TextView tips2Text,
      @NonNull TextView tipsDescText, @NonNull TextView tipsText, @NonNull Toolbar toolbar,
      @NonNull TextView userNumText, @NonNull LinearLayout videoChangeLayout,
      @NonNull ImageView videoDescImage, @NonNull TextView videoDescText, @NonNull Group videoGroup,
      @NonNull LinearLayout videoLayout, @NonNull VideoView videoView,
      @NonNull ImageView voiceImage) {
    // Fields are final and set only here, so a binding never changes which views it points to.
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.commentLayout = commentLayout;
    this.commentRatioText = commentRatioText;
    this.commentRecycler = commentRecycler;
    this.descLayout = descLayout;
    this.designNowButton = designNowButton;
    this.detailImageRecycler = detailImageRecycler;
    this.detailTitleText = detailTitleText;
    this.highLevelLayout = highLevelLayout;
    this.imageText = imageText;
    this.indicatorText = indicatorText;
    this.marqueeBottom = marqueeBottom;
    this.marqueeBottomLayout = marqueeBottomLayout;
    this.marqueeLeftTop = marqueeLeftTop;
    this.productBanner = productBanner;
    this.remindArrowImage = remindArrowImage;
    this.remindLayout = remindLayout;
    this.returnRemindDescText = returnRemindDescText;
    this.returnRemindText = returnRemindText;
    this.tips2Text = tips2Text;
    this.tipsDescText = tipsDescText;
    this.tipsText = tipsText;
    this.toolbar = toolbar;
    this.userNumText = userNumText;
    this.videoChangeLayout = videoChangeLayout;
    this.videoDescImage = videoDescImage;
    this.videoDescText = videoDescText;
    this.videoGroup = videoGroup;
    this.videoLayout = videoLayout;
    this.videoView = videoView;
    this.voiceImage = voiceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on each call; no view is created here.
    return rootView;
  }

  @NonNull
  public static MallActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have nothing to build layout params from,
    // so the container that later receives the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. The root is added to the parent afterwards only when
    // attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.mall_activity_product_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallActivityProductDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it names the view that was not found.
    int id;
    // Labeled block: any null lookup breaks out to the error below and skips construction. The ids
    // are checked in alphabetical order, from arrowIv to voiceIv, so when several are missing only
    // the first in that order is reported.
    missingId: {
      // findViewById searches the root and its descendants. A view found with the right id but the
      // wrong class throws ClassCastException on assignment and never reaches the missing-id
      // error.
      id = R.id.arrowIv;
      ImageView arrowImage = rootView.findViewById(id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.commentLayout;
      ConstraintLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.commentRatioTv;
      TextView commentRatioText = rootView.findViewById(id);
      if (commentRatioText == null) {
        break missingId;
      }

      id = R.id.commentRl;
      RecyclerView commentRecycler = rootView.findViewById(id);
      if (commentRecycler == null) {
        break missingId;
      }

      id = R.id.descLayout;
      FrameLayout descLayout = rootView.findViewById(id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.designNowBtn;
      MaterialButton designNowButton = rootView.findViewById(id);
      if (designNowButton == null) {
        break missingId;
      }

      id = R.id.detailImgRl;
      RecyclerView detailImageRecycler = rootView.findViewById(id);
      if (detailImageRecycler == null) {
        break missingId;
      }

      id = R.id.detailTitleTv;
      TextView detailTitleText = rootView.findViewById(id);
      if (detailTitleText == null) {
        break missingId;
      }

      id = R.id.highLevelLayout;
      LinearLayout highLevelLayout = rootView.findViewById(id);
      if (highLevelLayout == null) {
        break missingId;
      }

      id = R.id.imageTv;
      TextView imageText = rootView.findViewById(id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.indicatorTv;
      TextView indicatorText = rootView.findViewById(id);
      if (indicatorText == null) {
        break missingId;
      }

      id = R.id.marqueeBottom;
      SimpleMarqueeView marqueeBottom = rootView.findViewById(id);
      if (marqueeBottom == null) {
        break missingId;
      }

      id = R.id.marqueeBottomLayout;
      LinearLayout marqueeBottomLayout = rootView.findViewById(id);
      if (marqueeBottomLayout == null) {
        break missingId;
      }

      id = R.id.marqueeLetTop;
      SimpleMarqueeView marqueeLeftTop = rootView.findViewById(id);
      if (marqueeLeftTop == null) {
        break missingId;
      }

      id = R.id.productBanner;
      Banner productBanner = rootView.findViewById(id);
      if (productBanner == null) {
        break missingId;
      }

      id = R.id.remindArrowIv;
      ImageView remindArrowImage = rootView.findViewById(id);
      if (remindArrowImage == null) {
        break missingId;
      }

      id = R.id.remindLayout;
      ConstraintLayout remindLayout = rootView.findViewById(id);
      if (remindLayout == null) {
        break missingId;
      }

      id = R.id.returnRemindDescTv;
      TextView returnRemindDescText = rootView.findViewById(id);
      if (returnRemindDescText == null) {
        break missingId;
      }

      id = R.id.returnRemindTv;
      TextView returnRemindText = rootView.findViewById(id);
      if (returnRemindText == null) {
        break missingId;
      }

      id = R.id.tips2Tv;
      TextView tips2Text = rootView.findViewById(id);
      if (tips2Text == null) {
        break missingId;
      }

      id = R.id.tipsDescTv;
      TextView tipsDescText = rootView.findViewById(id);
      if (tipsDescText == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsText = rootView.findViewById(id);
      if (tipsText == null) {
        break missingId;
      }

      // The variable is the androidx Toolbar, so a platform Toolbar under this id would fail the
      // cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userNumTv;
      TextView userNumText = rootView.findViewById(id);
      if (userNumText == null) {
        break missingId;
      }

      id = R.id.videoChangeLayout;
      LinearLayout videoChangeLayout = rootView.findViewById(id);
      if (videoChangeLayout == null) {
        break missingId;
      }

      id = R.id.videoDescIv;
      ImageView videoDescImage = rootView.findViewById(id);
      if (videoDescImage == null) {
        break missingId;
      }

      id = R.id.videoDescTv;
      TextView videoDescText = rootView.findViewById(id);
      if (videoDescText == null) {
        break missingId;
      }

      // Group extends View, so findViewById can return it even though it draws nothing itself.
      id = R.id.videoGroup;
      Group videoGroup = rootView.findViewById(id);
      if (videoGroup == null) {
        break missingId;
      }

      id = R.id.videoLayout;
      LinearLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.voiceIv;
      ImageView voiceImage = rootView.findViewById(id);
      if (voiceImage == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly; it mirrors the lookup
      // order.
      return new MallActivityProductDetailBinding((LinearLayout) rootView, arrowImage, commentLayout,
          commentRatioText, commentRecycler, descLayout, designNowButton, detailImageRecycler,
          detailTitleText, highLevelLayout, imageText, indicatorText, marqueeBottom,
          marqueeBottomLayout, marqueeLeftTop, productBanner, remindArrowImage, remindLayout,
          returnRemindDescText, returnRemindText, tips2Text, tipsDescText, tipsText, toolbar,
          userNumText, videoChangeLayout, videoDescImage, videoDescText, videoGroup, videoLayout,
          videoView, voiceImage);
    }
    // Resolved only on the failure path, giving the id's resource name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the name appended. A layout edit that removes or
    // renames any of these ids therefore fails at bind time, not at first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
