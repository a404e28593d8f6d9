package gameplay.casinomobile.home;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageClickListener;
import com.synnapps.carouselview.ViewListener;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Banner;
import gameplay.casinomobile.domains.User;
import gameplay.casinomobile.events.EventDrawerMenuOpened;
import gameplay.casinomobile.events.EventOpenDeposit;
import gameplay.casinomobile.events.EventOpenLiveChat;
import gameplay.casinomobile.events.EventOpenSlotGame;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

class MainEntriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constant TAG.
     */
    private static final String TAG = "MainEntriesAdapter";
    /**
     * The Banner list.
     */
    private List<Banner> bannerList;
    /**
     * The Banner map.
     */
    private HashMap<String, Entry> bannerMap = creatMap();
    /**
     * The Context.
     */
    private final Context context;
    /**
     * The Entries.
     */
    private Entry[] entries;
    /**
     * The Entry click listener.
     */
    private final EntryClickListener entryClickListener;
    /**
     * The User.
     */
    private User user;

    /**
     * The interface Entry click listener.
     */
    public interface EntryClickListener {

        /**
         * On click.
         *
         * @param entry the entry
         */
        void onClick(Entry entry);
    }

    /**
     * A Footer holder.
     */
    private class FooterHolder extends RecyclerView.ViewHolder {

        /**
         * The Type.
         */
        public static final int TYPE = 1;

        /**
         * Instantiates a new Footer holder.
         *
         * @param itemView the item view
         */
        public FooterHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * A Header holder.
     */
    private class HeaderHolder extends RecyclerView.ViewHolder {

        /**
         * The Type.
         */
        public static final int TYPE = 0;

        /**
         * Instantiates a new Header holder.
         *
         * @param itemView the item view
         */
        HeaderHolder(final View itemView) {
            super(itemView);
        }
    }

    /**
     * A Item holder.
     */
    private class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The Type.
         */
        public static final int TYPE = 2;
        /**
         * The Entry.
         */
        private Entry entry;

        /**
         * Instantiates a new Item holder.
         *
         * @param view the view
         */
        ItemHolder(final View view) {
            super(view);
            // The holder is its own click listener. entry is only set by update, so a click
            // reports the last bound entry.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            entryClickListener.onClick(entry);
        }

        /**
         * Update.
         *
         * @param entry the entry
         */
        void update(final Entry entry) {
            this.entry = entry;
            ((MainEntryView) itemView).update(entry);
        }
    }

    /**
     * A Links footer holder.
     */
    private class LinksFooterHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * The Type.
         */
        public static final int TYPE = 3;

        /**
         * Instantiates a new Links footer holder.
         *
         * @param itemView the item view
         */
        public LinksFooterHolder(final View itemView) {
            super(itemView);
        }

        /**
         * Bind.
         *
         * @param footerView the footer view
         */
        public void bind(final View footerView) {
            View brandAmbassadorImageView = footerView.findViewById(R.id.iv_brand_ambassador);
            brandAmbassadorImageView.setOnClickListener(this);

            View regionalSponsorImageView = footerView.findViewById(R.id.iv_regional_sponsor);
            regionalSponsorImageView.setOnClickListener(this);

            View principalPartnerImageView = footerView.findViewById(R.id.iv_principal_partner);
            principalPartnerImageView.setOnClickListener(this);

            footerView.findViewById(R.id.links_footer_parent).setBackgroundColor(
                    ContextCompat.getColor(footerView.getContext(), R.color.colorPrimaryDarkest));
        }

        @Override
        public void onClick(final View view) {
            switch (view.getId()) {
                case R.id.iv_brand_ambassador:
                    // Footer links are sent as EventRoute tags, so HomeFragment posts them instead
                    // of routing directly.
                    entryClickListener.onClick(
                            new Entry().withTag(new EventRoute("/web",
                                    WebViewFragment.makeArgs(Configuration.getMilestonesUrl()))));
                    break;
                case R.id.iv_regional_sponsor:
                    entryClickListener.onClick(new Entry().withTag(
                            new EventRoute("/web", WebViewFragment.makeArgs(Configuration.REGIONAL_SPONSOR_URL))));
                    break;
                case R.id.iv_principal_partner:
                    entryClickListener.onClick(
                            new Entry().withTag(new EventRoute("/web",
                                    WebViewFragment.makeArgs(Configuration.PRINCIPAL_PARTNER_URL))));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Instantiates a new Main entries adapter.
     *
     * @param context           the context
     * @param user              the user
     * @param entryClickListner the entry click listner
     * @param inflater          the inflater
     */
    MainEntriesAdapter(final Context context, final User user,
            final EntryClickListener entryClickListner, final LayoutInflater inflater) {
        this.context = context;
        this.user = user;
        this.entryClickListener = entryClickListner;
        // Entries appear in the order they are added here. The currency and language checks run
        // once at construction, so a different user needs a new adapter.
        List<Entry> entriesList = new ArrayList<>();
        entriesList.add(new Entry(getString(R.string.label_menu_sports),
                R.drawable.main_entry_soccer).setLabel(getString(R.string.label_menu_sports))
                .withUri("/sports"));
        entriesList.add(new Entry(getString(R.string.menu_live_casino),
                R.drawable.main_entry_casino).setLabel(getString(R.string.menu_live_casino))
                .withUri("/livecasino"));
        entriesList.add(new Entry(getString(R.string.menu_slots), R.drawable.main_entry_slots)
                .setLabel(getString(R.string.menu_slots))
                .forWebView("Slots", Configuration.getSlotsUrl(this.user)));


        // Fishing is left out when the user or currency is null, when the currency starts with
        // inr, mxn, clp or pen (ignoring case), or when the language resource starts with "es".
        if (this.user != null && this.user.currency != null && !this.user.currency.toLowerCase().startsWith("inr") &&
                !context.getResources().getString(R.string.language).toLowerCase().startsWith("es") &&
                !this.user.currency.toLowerCase().startsWith("mxn") &&
                !this.user.currency.toLowerCase().startsWith("clp") &&
                !this.user.currency.toLowerCase().startsWith("pen")) {
            entriesList.add(new Entry(getString(R.string.menu_fishing), R.drawable.main_entry_fishing)
                  .setLabel(getString(R.string.menu_fishing))
                  .forWebView("Slots", Configuration.getFishingUrl(this.user))
            );
        }

        entriesList.add(new Entry(getString(R.string.menu_games), R.drawable.ic_game_white)
                .setLabel(getString(R.string.menu_games)).withUri("/msgame"));
        // Only for currencies starting with thb.
        if (this.user != null && this.user.currency != null &&
                this.user.currency.toLowerCase().startsWith("thb")) {
            entriesList.add(new Entry(getString(R.string.menu_thai_lottery),
                    R.drawable.main_entry_thai_lottery).setLabel(getString(R.string.menu_thai_lottery))
                    .forWebView(getString(R.string.menu_thai_lottery),
                            Configuration.getThaiLotteryUrl(this.user)));
        }

        // Same rules as fishing, except that inr currencies keep this entry.
        if (this.user != null && this.user.currency != null &&
                !context.getResources()
                    .getString(R.string.language)
                    .toLowerCase()
                    .startsWith("es") &&
                !this.user.currency.toLowerCase().startsWith("mxn") &&
                !this.user.currency.toLowerCase().startsWith("clp") &&
                !this.user.currency.toLowerCase().startsWith("pen")) {
            entriesList.add(new Entry(getString(R.string.label_menu_lottery),
                    R.drawable.main_entry_keno).setLabel(getString(R.string.label_menu_lottery))
                    .withUri("/lottery"));
        }
        // The "external" id makes HomeFragment open externalUrl in an external browser instead of
        // routing.
        entriesList.add(new Entry("external", getString(R.string.poker), R.drawable.ic_spade_light)
                .setLabel(getString(R.string.poker))
                .forExternalWebView(Configuration.getPokerUrl(this.user)));

        entriesList.add(new Entry(getString(R.string.p2p), R.drawable.p2p)
                .setLabel(getString(R.string.p2p))
                .withUri("/p2p"));

        entriesList.add(new Entry(getString(R.string.menu_download), R.drawable.main_entry_downloads)
                .setLabel(getString(R.string.menu_download))
                .forWebView("Downloads", Configuration.getDownloadsUrl(this.user)));
        this.entries = entriesList.toArray(new Entry[0]);
    }

    /**
     * Maps banner module names to their targets. These Entry objects are shared across clicks, so
     * args set on one stay until they are replaced.
     */
    private HashMap<String, Entry> creatMap() {
        HashMap<String, Entry> map = new HashMap<>();
        map.put("LOTTERY", new Entry().withUri("/lottery"));
        map.put("LIVECASINO", new Entry().withUri("/livecasino"));
        map.put("SLIDE_MENU", new Entry().withTag(new EventDrawerMenuOpened()));
        map.put("DEPOSIT", new Entry().withTag(new EventOpenDeposit()));
        map.put("LIVE_CHAT", new Entry().withTag(new EventOpenLiveChat()));
        map.put("ANNOUNCEMENT", new Entry().withUri("/announcements"));

        return map;
    }

    /**
     * context must be an AppCompatActivity, since it is cast to one to read the display metrics.
     */
    private void customizeCarouselView(final RecyclerView.ViewHolder holder) {
        final CarouselView carousel = (CarouselView) holder.itemView;
        DisplayMetrics metrics = new DisplayMetrics();
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewGroup.LayoutParams params = carousel.getLayoutParams();

        // Height follows width at a fixed ratio. For example, 1080 px wide gives (int) 543.375 =
        // 543 px.
        params.height = (int) (metrics.widthPixels * 0.503125f);

        carousel.setLayoutParams(params);
        carousel.invalidate();
        // bannerList must already be set through setBanners before the header binds.
        carousel.setPageCount(bannerList.size());
        carousel.setViewListener(new ViewListener() {
            @Override
            public View setViewForPosition(final int position) {
                View bannerView = LayoutInflater.from(carousel.getContext())
                        .inflate(R.layout.view_carousel_item, null);
                AppCompatImageView imageView = bannerView.findViewById(R.id.imageView);
                AppCompatImageView newBadge = bannerView.findViewById(R.id.new_badge);
                String url = bannerList.get(position).imageSource;
                // Relative image paths get MEMBERSITE_DOMAIN as a prefix. imageSource and isNew
                // must be non-null here.
                if (!bannerList.get(position).imageSource.startsWith("http")) {
                    url = Configuration.MEMBERSITE_DOMAIN + bannerList.get(position).imageSource;
                }

                Picasso.with(context).load(url).into(imageView);
                newBadge.setImageResource(R.drawable.ic_new);
                newBadge.setVisibility(bannerList.get(position).isNew.equals("1") ? View.VISIBLE
                        : View.GONE);
                return bannerView;
            }
        });

        carousel.setImageClickListener(new ImageClickListener() {
            @Override
            public void onClick(final int position) {
                Banner banner = bannerList.get(position);

                Entry bannerModule = new Entry();
                boolean isOpenSlotGameEvent = false;

                // A module found in bannerMap uses the shared entry as it is. Only LIVECASINO gets
                // args, and these replace the table id from the previous click.
                if ((null != banner.module) && bannerMap.containsKey(banner.module)) {

                    bannerModule = bannerMap.get(banner.module);

                    if (banner.module.equals("LIVECASINO")) {
                        Bundle bundle = new Bundle();

                        String tableId = banner.gameId;

                        // gameId "12" gives 12, "12,15" gives 12 through the fallback, and null or
                        // "abc" gives 0.
                        try {
                            bundle.putInt("PARAMS_TABLE_ID", Integer.parseInt(tableId));

                            bannerModule.withArgs(bundle);
                        } catch (Exception error) {
                            // Fall back to the first id of a comma-separated list, else 0
                            try {
                                bundle.putInt("PARAMS_TABLE_ID",
                                        Integer.parseInt(tableId.split(",")[0]));
                            } catch (Exception gameIDError) {
                                bundle.putInt("PARAMS_TABLE_ID", 0);
                            }
                            bannerModule.withArgs(bundle);
                        }
                    }
                } else if (null != banner.module && banner.module.equals("SLOTS") &&
                        (null != banner.gameType) && banner.gameType.equals("RSLOT")) {
                    // RSLOT slot banners open the banner URL and then also post EventOpenSlotGame.
                    bannerModule.forWebView(WebViewFragment.class.getSimpleName(),
                            Configuration.replaceURLParameter(banner.url, user));

                    isOpenSlotGameEvent = true;
                } else if ((null != banner.url) && banner.url.startsWith("http")) {
                    bannerModule.forWebView(WebViewFragment.class.getSimpleName(),
                            Configuration.replaceURLParameter(banner.url, user));
                } else if (null != banner.url) {
                    // Any other url is treated as a path relative to MEMBERSITE_DOMAIN.
                    bannerModule.forWebView(WebViewFragment.class.getSimpleName(),
                            Configuration.replaceURLParameter(
                                    Configuration.MEMBERSITE_DOMAIN + banner.url, user));
                } else {
                    // A banner with no url and no known module has nothing to open.
                    return;
                }

                entryClickListener.onClick(bannerModule);

                // Sent after the web view entry, so the slot game event follows the navigation.
                if (isOpenSlotGameEvent) {
                    entryClickListener.onClick(new Entry().withTag(
                            new EventOpenSlotGame(banner.provider, banner.gameId)));
                }
            }
        });
    }

    private String getString(int resId) {
        return context.getResources().getString(resId);
    }

    @Override
    public int getItemCount() {
        if (entries == null) {
            return 0;
        }
        if (entries.length == 0) {
            return 3;
        } else {
            return entries.length + 3;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return HeaderHolder.TYPE;
        } else if (position == entries.length + 2) {
            return FooterHolder.TYPE;
        } else if (position == entries.length + 1) {
            return LinksFooterHolder.TYPE;
        }

        return ItemHolder.TYPE;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Item rows are shifted by the header, so position p shows entries[p - 1].
        if (holder instanceof HeaderHolder) {
            if (holder.itemView instanceof CarouselView) {
                customizeCarouselView(holder);
            }
        } else if (holder instanceof FooterHolder) {
            TextView txtView = holder.itemView.findViewById(R.id.txt_footer_copyright);
            // The year is read at bind time, so the footer shows the current year whenever it is
            // bound.
            String copyrightText = String.format(getString(R.string.footer_copyright),
                    Calendar.getInstance().get(Calendar.YEAR));
            txtView.setText(copyrightText);
        } else if (holder instanceof LinksFooterHolder) {
            ((LinksFooterHolder) holder).bind(holder.itemView);
        } else {
            ((ItemHolder) holder).update(entries[position - 1]);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HeaderHolder.TYPE) {
            CarouselView view = (CarouselView) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_home_carouse, parent, false);
            return new HeaderHolder(view); // CarouselView
        } else if (viewType == FooterHolder.TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_home_footer, parent, false);
            return new FooterHolder(view);
        } else if (viewType == LinksFooterHolder.TYPE) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.view_home_links_footer, parent, false);
            return new LinksFooterHolder(view);
        }
        // Any type not matched above becomes an entry row.
        return new ItemHolder(new MainEntryView(context));
    }

    /**
     * Sets banners.
     *
     * @param loadedBanners the loaded banners
     */
    void setBanners(final List<Banner> loadedBanners) {
        // null becomes an empty list, so the carousel always has a list to count, and the whole
        // adapter is redrawn.
        this.bannerList = loadedBanners == null ? new ArrayList<Banner>() : loadedBanners;
        notifyDataSetChanged();
    }
}
