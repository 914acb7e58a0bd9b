/*
 * Shows each banner entry as a clickable image page in a banner carousel. The constructor fixes
 * one aspect ratio from the first entry. Each bind sizes the image from that ratio, loads the
 * entry's URL and sets a click handler. After the login check passes, the handler logs an event
 * and opens the entry's redirect URL.
 */
package com.cybeto.shop.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yg.third_login.LoginStateChecker;
import com.cybeto.common.model.main.HomeNewBannerMo;
import com.cybeto.common.utils.ProductRouter;
import com.cybeto.common.utils.DisplayUtils;
import com.cybeto.common.utils.ImageLoadHelper;
import com.cybeto.shop.analytics.AnalyticsTracker;
import com.cybeto.shop.home.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeDesignBannerAdapter extends BannerAdapter<HomeNewBannerMo, HomeDesignBannerAdapter.BannerViewHolder>{
    /**
     * Used for inflation, screen metrics, the login check and routing; the inner holder reads it
     * through the outer instance.
     */
    private FragmentActivity activity;
    private int bannerWidth;
    private int bannerHeight;

    public HomeDesignBannerAdapter(List<HomeNewBannerMo> datas, FragmentActivity activity) {
        super(datas);
        this.activity = activity;
        // Only the first entry's size is read, so every page uses its ratio; an empty list makes
        // get(0) throw.
        bannerWidth = datas.get(0).getWidth();
        bannerHeight = datas.get(0).getHeight();
    }


    @Override
    public void onBindView(BannerViewHolder holder, HomeNewBannerMo homeNewBannerMo, int position, int size) {
        holder.bind(homeNewBannerMo);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent so layout params can be built, but left unattached because the
        // carousel adds the page itself; the params are then replaced so the page fills the
        // banner.
        View view = LayoutInflater.from(activity).inflate(R.layout.include_water_banner, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder{
        private ImageView bannerImage;
        View rootView;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.bannerImage = itemView.findViewById(R.id.iv_banner);
        }

        public void bind(HomeNewBannerMo banner){
            // The cast requires the image's parent in the page layout to be a RelativeLayout,
            // otherwise it throws ClassCastException.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bannerImage.getLayoutParams();
            // Half of the screen width minus 24dp; the height keeps the first banner's aspect ratio.
            float width = (DisplayUtils.getScreenWidth(activity) - DisplayUtils.dpToPx(activity, 24)) / 2f;
            params.width = (int) (width);
            // Example: on a 1080px screen where 24dp is 72px, the width is 504; with a 690x300
            // first banner the height is 504 / 690 * 300 ≈ 219.1, truncated to 219.
            params.height = (int) (width / bannerWidth * bannerHeight);
            bannerImage.setLayoutParams(params);

            ImageLoadHelper.loadImageWithScheme(bannerImage, banner.getUrl());

            // Each bind replaces the previous listener, so a recycled holder opens the banner it
            // currently shows.
            bannerImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(LoginStateChecker.checkLoginStatus(activity)){
                        AnalyticsTracker.getInstance().trackEvent("home", "on_banner", "product_id=" + banner.getRedirectUrl());
                        ProductRouter.getInstance().open(activity, banner.getRedirectUrl());
                    }
                }
            });
        }
    }
}
