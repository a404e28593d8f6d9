/*
 * Shows a game's payout table in a bubble-shaped popup anchored to a view. A constructor either
 * picks the payout map for the table's game or takes one from the caller. It wraps the map in
 * PayoutAdapter with every section expanded and installs it in the bubble's RecyclerView. show()
 * then measures the bubble and places it next to the anchor with an arrow pointing at it. The
 * adapter turns each map key into a section header and each Payout into a row, relying on the
 * map's insertion order for section indexes.
 */
package gameplay.casinomobile.controls.payout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.bubblePopup.ArrowDirection;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupHelper;
import gameplay.casinomobile.controls.bubblePopup.BubblePopupLayout;
import gameplay.casinomobile.controls.sectionedRecyclerView.ItemCoord;
import gameplay.casinomobile.controls.sectionedRecyclerView.SectionedRecyclerViewAdapter;
import gameplay.casinomobile.controls.sectionedRecyclerView.SectionedViewHolder;
import gameplay.casinomobile.domains.GameInfo;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class PayoutPopup {

    private final Context context;
    private final PopupWindow popupWindow;
    private final BubblePopupLayout bubbleLayout;
    /**
     * Chooses the arrow side in portrait: 1 puts the arrow on top, any other value puts it on the
     * bottom; landscape ignores it.
     */
    private int direction;

    /**
     * Stays an empty map when the game has no payout table, so the popup then shows no rows.
     */
    private LinkedHashMap<Integer, ArrayList<Payout>> data = new LinkedHashMap<>();
    private final PayoutAdapter adapter;
    private final RecyclerView recyclerView;

    public PayoutPopup(Context context, GameInfo gameInfo) {
        this.context = context;
        bubbleLayout = (BubblePopupLayout)
                LayoutInflater.from(context).inflate(R.layout.bubble_payout, null);

        popupWindow = BubblePopupHelper.create(context, bubbleLayout);

        recyclerView = (RecyclerView) bubbleLayout.findViewById(R.id.recyclerView);
        // Focusable lets the popup receive key events such as back while it is shown.
        popupWindow.setFocusable(true);

        direction = 1;

        // The game name decides which payout table is loaded; names not listed below leave data
        // empty and direction at 1.
        String gName = Configuration.gameName(gameInfo.tableId);

            if (gName.equals("fabulous4")) {
                data = Fabulous4Payout.getPayoutMap();
            } else if (gName.equals("baccarat")) {
                // Baccarat splits by table: super98 tables get the Super98 table and the top
                // arrow, the rest get Super 6 Plus and the bottom arrow.
                data = Configuration.super98Table(gameInfo.tableId) ? Super98Payout.getPayoutMap() : Super6PlusPayout.getPayoutMap();
                direction = Configuration.super98Table(gameInfo.tableId) ? 1 : 0;
            } else if (gName.equals("super_threepicture")) {
                data = SuperThreepicturesPayout.getPayoutMap();
            } else if (gName.equals("lucky_baccarat")) {
                data = LuckyBaccaratPayout.getPayoutMap();
            } else if (gName.equals("sevenup")) {
                data = SevenUpPayout.getPayoutMap();
            } else if (gName.equals("super_fantan")) {
                data = SuperFantanPayout.getPayoutMap();
            } else if (gName.equals("bull_fight")) {
                data = BullFightPayout.getPayoutMap();
            } else if (gName.equals("super_roulette")) {
                data = SuperRoulettePayout.getPayoutMap();
            } else if (gName.equals("blackjack")) {
                data = BlackJackPayout.getPayoutMap();
            } else if (gName.equals("super_sicbo")) {
                data = SuperSicboPayout.getPayoutMap();
            } else if (gName.equals("thai_hilo")) {
                data = ThaiHiloPayout.getPayoutMap();
            }

            adapter = new PayoutAdapter(context, data);
            // Expanding every section up front means all rows show without the user opening
            // headers.
            adapter.expandAllSections();

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);

    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void show(View anchorView) {
        // Measuring with unspecified specs gives the bubble's natural size, which the arrow
        // position and offsets below need before it is ever shown.
        bubbleLayout.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Anchor's top-left corner in window coordinates, x at index 0 and y at index 1.
        int[] locations = new int[2];
        anchorView.getLocationInWindow(locations);

        if (Configuration.landscapeOrientation()) {
            bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 8));
            bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 4));
            bubbleLayout.setArrowDirection(ArrowDirection.LEFT);
            bubbleLayout.setArrowPosition(bubbleLayout.getMeasuredHeight() / 2 + UIUtils.dpToPx(context, 4));
            // The bubble sits 4dp right of the anchor, with its vertical midpoint 4dp below the
            // anchor's top edge. E.g. with an anchor at (100, 500) that is 80px wide, a bubble
            // 400px tall and 4dp = 8px, the bubble lands at (188, 308).
            popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                    (locations[0] + anchorView.getWidth() + UIUtils.dpToPx(context, 4)),
                    (locations[1] - bubbleLayout.getMeasuredHeight() / 2 + UIUtils.dpToPx(context, 4)));
        } else {
            // direction 1 shows the bubble below the anchor, otherwise above it
            if(direction == 1){
                bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 4));
                bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 8));
                bubbleLayout.setArrowDirection(ArrowDirection.TOP);
                // Arrow offset is half the bubble width plus half the anchor width minus 8dp,
                // measured from the bubble's own edge.
                bubbleLayout.setArrowPosition(bubbleLayout.getMeasuredWidth() / 2 + (anchorView.getWidth()/2) - UIUtils.dpToPx(context, 8));
                // The bubble is centred horizontally on the screen and its top placed 6dp below
                // the anchor's top; e.g. a 1080px screen and a 600px bubble give x = 240.
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                        (int) ((Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth())/2),
                        (locations[1] + UIUtils.dpToPx(context, 6)));

            }else{
                bubbleLayout.setArrowHeight(UIUtils.dpToPx(context, 4));
                bubbleLayout.setArrowWidth(UIUtils.dpToPx(context, 8));
                bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
                bubbleLayout.setArrowPosition(bubbleLayout.getMeasuredWidth() / 2 + (anchorView.getWidth()/2) - UIUtils.dpToPx(context, 8));
                // Same centring, but the bubble's bottom sits 2dp below the anchor's top, so the
                // bubble rises above the anchor.
                popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY,
                        (int) ((Configuration.displayMetrics.widthPixels - bubbleLayout.getMeasuredWidth())/2),
                        (locations[1] - bubbleLayout.getMeasuredHeight() + UIUtils.dpToPx(context, 2)));
            }
        }

    }

    /**
     * Maps the LinkedHashMap onto sectioned rows: section n is the nth key in insertion order, and
     * its rows are that key's Payout list.
     */
    private class PayoutAdapter extends SectionedRecyclerViewAdapter<PayoutAdapter.MainVH> {
        private final Context context;
        private final LinkedHashMap<Integer, ArrayList<Payout>> data;

        public PayoutAdapter(Context context, LinkedHashMap<Integer, ArrayList<Payout>> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getSectionCount() {
            //返回头部数目
            return data.size();
        }

        @Override
        public int getItemCount(int section) {
            //每个头部下对应的item数目
            List<ArrayList<Payout>> dataList = new ArrayList<>(data.values());
            return dataList.get(section).size();
        }

        @Override
        public void onBindHeaderViewHolder(MainVH holder, int section, boolean expanded) {
            //给头部赋值
            String sectionName = context.getString(new ArrayList<>(data.keySet()).get(section));
            holder.headerText.setText(Html.fromHtml(sectionName));
        }

        @Override
        public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
            //给item赋值
            List<Payout> headerItems = data.get(new ArrayList<>(data.keySet()).get(section));
            Payout payout = headerItems.get(relativePosition);

            // A zero or negative id gives an empty cell instead of a resource lookup.
            holder.betTypeName.setText(payout.desc > 0 ? Html.fromHtml(context.getString(payout.desc)) : "");
            holder.betTypeLimit.setText(payout.pay > 0 ? context.getString(payout.pay) : "");
            // A payout id of -1 removes the limit view from the layout.
            if(payout.pay == -1) {
                holder.betTypeLimit.setVisibility(View.GONE);
            }
        }

        @Override
        public void onBindFooterViewHolder(MainVH holder, int section) {
        }

        @Override
        public int getItemViewType(int section, int relativePosition, int absolutePosition) {
            //确定view类型。可以定义为普通类型及头部和尾部
            if (section == 1) {
                return 0;
            } else {
                return super.getItemViewType(section, relativePosition, absolutePosition);
            }
        }

        @Override
        public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
            //给每个类型创建样式
            // view type -2 is the section header
            int layoutId = viewType != -2 ? R.layout.payout_item : R.layout.payout_header;
            View v = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new MainVH(v);
        }

        /**
         * One holder class serves both layouts; each field is whatever findViewById finds in the
         * inflated layout, and is null when that layout lacks the id.
         */
        public class MainVH extends SectionedViewHolder implements View.OnClickListener {
            TextView headerText;
            TextView betTypeName;
            TextView betTypeLimit;

            public MainVH(View itemView) {
                super(itemView);
                itemView.setOnClickListener(this);
                headerText = (TextView) itemView.findViewById(R.id.headerText);
                betTypeName = (TextView) itemView.findViewById(R.id.bet_type_name);
                betTypeLimit = (TextView) itemView.findViewById(R.id.bet_type_limit);
            }

            @Override
            public void onClick(View view) {
                isHeader();
                isFooter();
                ItemCoord coord = getRelativePosition();
                coord.section();
                coord.relativePos();
            }
        }
    }

    /**
     * Builds the popup from a caller-supplied payout map instead of a game lookup, and always uses
     * the bottom arrow in portrait. The adapter holds the same map instance.
     */
    public PayoutPopup(Context context, LinkedHashMap<Integer, ArrayList<Payout>> payoutData) {
        this.context = context;
        bubbleLayout = (BubblePopupLayout)
                LayoutInflater.from(context).inflate(R.layout.bubble_payout, null);

        popupWindow = BubblePopupHelper.create(context, bubbleLayout);

        recyclerView = (RecyclerView) bubbleLayout.findViewById(R.id.recyclerView);
        popupWindow.setFocusable(true);
        direction = 0;

            this.data = payoutData;

            adapter = new PayoutAdapter(context, this.data);
            adapter.expandAllSections();

            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(adapter);
    }
}
