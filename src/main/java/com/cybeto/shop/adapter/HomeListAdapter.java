/*
 * RecyclerView adapter for a home feed that mixes section title rows with product cards, on top of
 * BaseWrapperRecyclerAdapter. Layout resource IDs double as view types: onCreateViewHolder maps
 * the item_home_product and item_title data types to the two holder classes and hands every other
 * type to the base class. onBindViewHolder casts the item at a position to the entry type that
 * matches the holder. Product holders fill in prices, discount labels, a square image and margins
 * that depend on the card's left or right column, and they pass taps with the product ID to the
 * listener from setProductClickListener.
 */
package com.cybeto.shop.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cybeto.common.adapter.BaseWrapperRecyclerAdapter;
import com.cybeto.common.adapter.SerializableUniqueItem;
import com.cybeto.common.adapter.UniqueViewHolder;
import com.cybeto.common.model.main.HomeCollectionsMo;
import com.cybeto.common.utils.DisplayUtils;
import com.cybeto.common.utils.ImageLoadHelper;
import com.cybeto.shop.R;
import com.cybeto.shop.adapter.home.ProductItemEntry;
import com.cybeto.shop.adapter.home.TitleItem;
import com.cybeto.shop.databinding.ItemHomeProductBinding;

import java.text.DecimalFormat;
import java.util.List;

public class HomeListAdapter extends BaseWrapperRecyclerAdapter<SerializableUniqueItem> {

    private FragmentActivity activity;
    private OnProductClickListener productClickListener;

    public HomeListAdapter(FragmentActivity context) {
        this.activity = context;
    }


    public interface OnProductClickListener {
        public void onProductClick(String productId);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    public void setProductClickListener(OnProductClickListener productClickListener) {
        this.productClickListener = productClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder type decides the cast, so the item at a product position must be a
        // ProductItemEntry and one at a title position a TitleItem, or a ClassCastException
        // follows. The base class's bind runs after the specific one for every holder.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            ProductItemEntry item = (ProductItemEntry) getItem(position);
            productViewHolder.bind(position, item);
        } else if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            TitleItem item = (TitleItem) getItem(position);
            titleViewHolder.bind(position, item);
        }
        super.onBindViewHolder(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Data types other than the two layouts, and all non-data types, fall through to the base
        // class's holder creation.
        if (isDataViewType(viewType)) {
            if (viewType == R.layout.item_home_product) {
                ItemHomeProductBinding binding = ItemHomeProductBinding.inflate(LayoutInflater.from(activity), parent, false);
                return new ProductViewHolder(binding);
            } else if (viewType == R.layout.item_title) {
                View rootView = LayoutInflater.from(activity).inflate(R.layout.item_title, parent, false);
                return new TitleViewHolder(rootView);
            }
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // Clearing the Glide request cancels any pending load, so a recycled image view is not
        // filled later with the previous product's picture.
        if (holder instanceof ProductViewHolder) {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            Glide.with(activity).clear(productViewHolder.binding.productImage);
        }
        super.onViewRecycled(holder);
    }

    private class ProductViewHolder extends UniqueViewHolder {
        private ItemHomeProductBinding binding;
        /**
         * Holds the item from the latest bind; bindDiscounts and the tap listener read it, so bind
         * must assign it first.
         */
        private HomeCollectionsMo.ProductItems productItems;

        public ProductViewHolder(ItemHomeProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Called after bind has hidden every optional label. DailySales and LimitDiscount show the
         * unit price with a struck-through original price; LimitDiscount also shows its first tag
         * when tags is non-empty. Ticket shows the badge, plus productTitle when postage is free.
         * Any other type falls to the last branch.
         */
        private void bindDiscounts(HomeCollectionsMo.Discounts discounts) {
            String type = discounts.discountType;
            if (TextUtils.equals(type, "DailySales")) {
                bindUnitPrice(productItems.unitPrice);
                bindOriginalPrice(productItems.originalPrice);
                binding.originalPrice.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals(type, "LimitDiscount")) {
                bindUnitPrice(productItems.unitPrice);
                bindOriginalPrice(productItems.originalPrice);
                binding.originalPrice.setVisibility(View.VISIBLE);
                List<String> tags = discounts.tags;
                if (tags != null && tags.size() > 0) {
                    binding.shopName.setText(discounts.tags.get(0));
                    binding.shopName.setVisibility(View.VISIBLE);
                }
            } else if (TextUtils.equals(type, "Ticket")) {
                bindUnitPrice(productItems.unitPrice);
                binding.badgeImage.setVisibility(View.VISIBLE);
                if (discounts.isFreePostage) {
                    binding.productTitle.setVisibility(View.VISIBLE);
                }
            } else {
                bindUnitPrice(productItems.unitPrice);
                // The original price appears only when it is set and differs from the unit price;
                // for example 0, or 1999 against a unit price of 1999, keeps it hidden.
                if (productItems.originalPrice != 0.0f && productItems.originalPrice != productItems.unitPrice) {
                    bindOriginalPrice(productItems.originalPrice);
                    binding.originalPrice.setVisibility(View.VISIBLE);
                }
                binding.productTitle.setVisibility(View.GONE);
                binding.badgeImage.setVisibility(View.GONE);
            }
        }

        private void bindUnitPrice(float price) {
            DecimalFormat format = new DecimalFormat("0.00");
            // Prices are stored in hundredths: 1999 becomes 19.99 and the text "¥19.99".
            String originalPrice = "¥" + format.format(price / 100);
            SpannableStringBuilder builder = new SpannableStringBuilder(originalPrice);
            // The span runs from index 1 to just past the decimal separator, so "19." of "¥19.99"
            // is drawn at 18dip and the cents stay at the view's size. The separator comes from
            // the same format's symbols, so it matches the formatted text, and the "0.00" pattern
            // always includes it.
            builder.setSpan(new AbsoluteSizeSpan(18, true), 1, originalPrice.indexOf(format.getDecimalFormatSymbols().getDecimalSeparator()) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.productPrice.setText(builder);
        }

        private void bindOriginalPrice(float price) {
            DecimalFormat format = new DecimalFormat("0.00");
            String originalPrice = "¥" + format.format(price / 100);
            binding.originalPrice.setText(originalPrice);
            // The strike flag is OR-ed into the existing paint flags, so the other paint settings
            // are kept.
            binding.originalPrice.getPaint().setFlags(binding.originalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //加删除线
        }

        public void bind(int position, ProductItemEntry productItemEntry) {
            productItems = productItemEntry.mProductItems;
            binding.tagLabel.setText(productItems.getTitle());
            binding.salesCount.setText(productItems.getSubtitle());
            // The cast holds only when actionLayout's params are GridLayoutManager.LayoutParams. A
            // left card gets 12dp outside and 5dp toward the gap, and a right card the mirror
            // image.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) binding.actionLayout.getLayoutParams();
            if (productItemEntry.left) {
                lp.leftMargin = DisplayUtils.dpToPx(activity, 12);
                lp.rightMargin = DisplayUtils.dpToPx(activity, 5);
            } else {
                lp.leftMargin = DisplayUtils.dpToPx(activity, 5);
                lp.rightMargin = DisplayUtils.dpToPx(activity, 12);
            }
            binding.actionLayout.setLayoutParams(lp);

            //动态设置图片大小为等宽
            int width = DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 34);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.productImage.getLayoutParams();
            params.height = params.width = width / 2;
            binding.productImage.setLayoutParams(params);

            //隐藏所有标签，按需显示
            binding.shopName.setVisibility(View.GONE);
            binding.originalPrice.setVisibility(View.GONE);
            binding.productTitle.setVisibility(View.GONE);
            binding.badgeImage.setVisibility(View.GONE);
            ImageLoadHelper.loadImageWithScheme(binding.productImage, productItems.image);

            //标记当前图片的URL
            binding.productImage.setTag(R.id.product_image_tag_id, productItems.image);
            //处理折扣规则
            HomeCollectionsMo.Discounts discounts = productItems.discounts;
            // With no discounts, the original price fills the main price slot without a
            // strikethrough.
            if (discounts == null) {
                bindUnitPrice(productItems.originalPrice);
                binding.productTitle.setVisibility(View.GONE);
                binding.badgeImage.setVisibility(View.GONE);
            } else {
                bindDiscounts(discounts);
            }
            // A new listener is set on each bind and reads productItems at tap time; with no
            // product listener set, the tap is ignored.
            binding.actionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (productClickListener != null) {
                        productClickListener.onProductClick(productItems.productId);
                    }
                }
            });
        }
    }

    private class TitleViewHolder extends UniqueViewHolder {
        private TextView titleText;
        private View divider;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title);
            divider = itemView.findViewById(R.id.divider);
        }

        public void bind(int position, TitleItem titleItem) {
            String title = titleItem.title;
            // A null title is shown as an empty string.
            titleText.setText(title == null ? "" : title);
            int index = titleItem.index;
            // Visibility is set in both branches because a reused holder may still show the
            // divider from an earlier bind.
            if (index == 0) { //只有首个title展示底部分割线
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
        }
    }
}
