/*
 * Shows a table's recent round results as a horizontal strip with one small view per round, using
 * a different row class for each game. show stores a RoundResults and refreshes RowResultAdapter.
 * The adapter picks a single row type from the table's game name, builds the matching row and
 * passes each GameResult to it through ItemResultRow.setData. Canvas rows extend ResultRow: its
 * onDraw calls the subclass's startDraw, and each row has a fixed size. Layout rows inflate XML
 * and fill their child views directly. Tapping a row posts EventTableSelected, but only after the
 * three-argument show has supplied a bus.
 */
package gameplay.casinomobile.controls.trends;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.cards.CardValue;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.BlackJackResult;
import gameplay.casinomobile.domains.ColordiceResult;
import gameplay.casinomobile.domains.FantanResult;
import gameplay.casinomobile.domains.FishPrawnCrabResult;
import gameplay.casinomobile.domains.GameResult;
import gameplay.casinomobile.domains.RouletteResult;
import gameplay.casinomobile.domains.RoundResults;
import gameplay.casinomobile.domains.SicboResult;
import gameplay.casinomobile.domains.SuperHiloResult;
import gameplay.casinomobile.domains.SuperSicboResult;
import gameplay.casinomobile.domains.ThaiHiLoResult;
import gameplay.casinomobile.domains.ThreeCardPokerResult;
import gameplay.casinomobile.domains.ThreepicturesResult;
import gameplay.casinomobile.domains.XocDiaResult;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.events.EventTableSelected;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;
import gameplay.casinomobile.utils.Painter;

import java.util.Hashtable;

/**
 * The adapter and all row classes are inner classes, so they read results, mBus and mSelectedTab
 * and use the panel's getContext().
 */
public class LobbyRowResultsPanel extends Panel {
    @BindView(R.id.historiesList)
    public RecyclerView historiesList;

    /**
     * Read by every adapter callback. show replaces it and then calls notifyDataSetChanged so the
     * rows rebind.
     */
    private RoundResults results;
    /**
     * Stays null until the three-argument show runs, and while it is null, tapping a row does
     * nothing.
     */
    private Bus mBus;
    /**
     * Index into Configuration.TABLE_ICON_LIST. It is recorded as lobby_pending_tab_select when a
     * row is tapped.
     */
    private int mSelectedTab;

    private RowResultAdapter adapter;

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder. Both switches
     * must list the same ids, or a type gets an empty placeholder row.
     */
    private static final int VIEW_SICBO = 0;
    private static final int VIEW_COLORDICE = 1;
    private static final int VIEW_ROULETTE = 2;
    private static final int VIEW_FANTAN = 3;
    private static final int VIEW_THREEPICTURES = 4;
    private static final int VIEW_SUPER_HILO = 5;
    private static final int VIEW_BLACKJACK = 6;
    private static final int VIEW_FISH_PRAWN_CRAB = 7;
    private static final int VIEW_XOCDIA = 8;
    private static final int VIEW_THREE_CARD_POKER = 9;
    private static final int VIEW_SUPER_SICBO = 10;
    private static final int VIEW_THAI_HILO = 11;

    /**
     * Inflation must come before ButterKnife.bind, and binding before setupList, because setupList
     * uses the bound historiesList.
     */
    public LobbyRowResultsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_lobby_results, this);
        ButterKnife.bind(this);
        setupList();
    }

    private void setupList() {
        // Horizontal and not reversed, so item 0 of results.value is placed first in the strip.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager
                .HORIZONTAL,
                false);
        historiesList.setLayoutManager(linearLayoutManager);
        adapter = new RowResultAdapter();
        historiesList.setAdapter(adapter);
        // With no item animator, notifyDataSetChanged replaces rows without change animations.
        historiesList.setItemAnimator(null);
    }

    @Override
    public void show(RoundResults result) {
        // A null result, or a result with a null value list, gives zero items through
        // getItemCount, so the strip empties.
        results = result;
        adapter.notifyDataSetChanged();
    }

    public void show(RoundResults result, Bus eventBus, int selectedTab) {
        // Click listeners read mBus and mSelectedTab at tap time, so these values also apply to
        // rows that already exist.
        mBus = eventBus;
        mSelectedTab = selectedTab;
        show(result);
    }

    /**
     * Any row view that can display one GameResult. An item view that does not implement it is
     * never given data.
     */
    interface ItemResultRow {
        void setData(GameResult data);
    }

    public class RowResultAdapter extends RecyclerView.Adapter<RowResultAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Null for the plain placeholder view, and onBindViewHolder then skips binding.
             */
            private ItemResultRow customView;

            public ViewHolder(View itemView) {
                super(itemView);
                if (itemView instanceof ItemResultRow) {
                    customView = (ItemResultRow) itemView;
                }
            }

            public ItemResultRow getCustomView() {
                return customView;
            }
        }

        @Override
        public int getItemCount() {
            // This is the only place that handles a null results or null value list. The other
            // callbacks run only when the count is above zero.
            return (results == null || results.value == null) ? 0 : results.value.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The type depends on the table, not the item, so every position in a strip uses the
            // same row class. For example, a game name of "roulette" or "super_roulette" makes
            // every position VIEW_ROULETTE. A name with no case returns -1.
            switch (Configuration.gameName(results.table)) {
                case "sicbo":
                    return VIEW_SICBO;
                case "colordice":
                    return VIEW_COLORDICE;
                case "super_roulette":
                case "roulette":
                    return VIEW_ROULETTE;
                case "fantan":
                case "super_fantan":
                    return VIEW_FANTAN;
                case "threepicture":
                    return VIEW_THREEPICTURES;
                case "super_hilo":
                    return VIEW_SUPER_HILO;
                case "blackjack":
                    return VIEW_BLACKJACK;
                case "fish_prawn_crab":
                    return VIEW_FISH_PRAWN_CRAB;
                case "xoc_dia":
                    return VIEW_XOCDIA;
                case "three_card_pocker":
                    return VIEW_THREE_CARD_POKER;
                case "super_sicbo":
                    return VIEW_SUPER_SICBO;
                case "thai_hilo":
                    return VIEW_THAI_HILO;
                default:
                    return -1;
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The size check skips positions beyond the current list. setData casts the GameResult
            // to the game's own result type. Any exception from the cast or from setData is
            // swallowed, and the row keeps whatever it was already showing.
            if (holder.getCustomView() != null && position < results.value.size()) {
                try {
                    holder.getCustomView().setData((GameResult) results.value.get(position));
                } catch (Exception is) {
                }
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // A type with no case, including -1, gets an empty placeholder view and no click listener.
            View view = null;
            // Each case must match a constant returned by getItemViewType. The row classes set
            // their own sizes or inflate their own layouts.
            switch (viewType) {
                case VIEW_SICBO:
                    view = new SicboRow(getContext());
                    break;
                case VIEW_COLORDICE:
                    view = new ColordiceRow(getContext());
                    break;
                case VIEW_ROULETTE:
                    view = new RouletteRow(getContext());
                    break;
                case VIEW_FANTAN:
                    view = new FantanRow(getContext());
                    break;
                case VIEW_THREEPICTURES:
                    view = new ThreepicturesRow(getContext());
                    break;
                case VIEW_SUPER_HILO:
                    view = new SuperhiloRow(getContext());
                    break;
                case VIEW_BLACKJACK:
                    view = new BlackJackRow(getContext());
                    break;
                case VIEW_FISH_PRAWN_CRAB:
                    view = new FishPrawnCrabRow(getContext());
                    break;
                case VIEW_XOCDIA:
                    view = new XocDiaRow(getContext());
                    break;
                case VIEW_THREE_CARD_POKER:
                    view = new ThreeCardPokerRow(getContext());
                    break;
                case VIEW_SUPER_SICBO:
                    view = new SuperSicboRow(getContext());
                    break;
                case VIEW_THAI_HILO:
                    view = new ThaiHiloRow(getContext());
                    break;
            }

            if (view != null) {
                // Attached only to real rows. The listener reads the panel's fields when tapped,
                // so it follows later show calls.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Both checks are needed: mBus is set only by the three-argument show, and
                        // results.table names the table to open.
                        if (mBus != null && results != null) {
                            SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
                            // Saves the TABLE_ICON_LIST entry for mSelectedTab before the event is
                            // posted. mSelectedTab must therefore be a valid key or index for that
                            // list.
                            Configuration.lobby_pending_tab_select = Configuration.TABLE_ICON_LIST.get(mSelectedTab);
                            LiveHostUtils.isLiveHostPriority = false;
                            // Posts the table of the results as a whole, not the tapped round, so
                            // every row in the strip selects the same table.
                            mBus.post(new EventTableSelected(results.table));
                        }
                    }
                });
            }

            if (view == null) {
                // The placeholder gives RecyclerView a holder for unknown types. It does not
                // implement ItemResultRow, so it stays blank.
                view = new View(getContext());
            }
            return new RowResultAdapter.ViewHolder(view);
        }

    }

    /**
     * Base class for rows drawn on a Canvas. The constructor loads shared sizes from dimens, and a
     * subclass may overwrite them in its own constructor after super. Drawing is split between a
     * hook, startDraw, and the helpers drawBitmap and drawText.
     */
    abstract class ResultRow extends View implements ItemResultRow {
        /**
         * width and height are the row's fixed measured size, and bitmapWidth and bitmapHeight are
         * the size of one image. Subclasses also use bitmapWidth as their grid step for placing
         * items.
         */
        int width;
        int height;
        int bitmapWidth;
        int bitmapHeight;
        int fontsize;

        public ResultRow(Context context) {
            super(context);

            width = getResources().getDimensionPixelSize(R.dimen.result_row_width);
            height = getResources().getDimensionPixelSize(R.dimen.result_row_height);
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.result_row_bitmap_height);
            fontsize = getResources().getDimensionPixelSize(R.dimen.result_row_font_size);
        }

        /**
         * The base class draws nothing. A subclass that does not override this gives an empty row.
         */
        protected void startDraw(Canvas canvas) {
        }

        /**
         * Looks up the drawable by resource name at draw time and paints it in a bitmapWidth by
         * bitmapHeight box whose top-left corner is at (x, y). An unknown name gives identifier 0,
         * which getDrawable rejects. onDraw then swallows that exception, so drawing stops
         * partway.
         */
        protected void drawBitmap(Canvas canvas, String diceName, int x, int y) {
            int identifier = getResources().getIdentifier(diceName, "drawable", getContext().getPackageName());
            Drawable drawable1 = getResources().getDrawable(identifier);
            drawable1.setBounds(x, y, bitmapWidth + x, bitmapHeight + y);
            drawable1.draw(canvas);
        }

        /**
         * This overload takes an explicit text size. The next one uses fontsize. Both leave
         * placement within textWidth at the given offsets to Painter.drawTextInCenter.
         */
        protected void drawText(Canvas canvas, String text, int color, int textWidth, int textheight,
                                int offsetX, int offsetY) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(textheight);
            paint.setColor(color);
            Painter.drawTextInCenter(text, canvas, paint, textWidth, offsetX, offsetY);
        }

        protected void drawText(Canvas canvas, String text, int color, int textWidth, int offsetX, int offsetY) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setTextSize(fontsize);
            paint.setColor(color);
            Painter.drawTextInCenter(text, canvas, paint, textWidth, offsetX, offsetY);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            // Any exception from startDraw, such as a missing drawable or a short cards string, is
            // swallowed. The row is left partly drawn, and layout carries on.
            try {
                startDraw(canvas);
            } catch (Exception is) {
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Ignores the measure specs, so a canvas row always takes width by height, even in a
            // smaller parent.
            setMeasuredDimension(width, height);
        }
    }

    class SuperhiloRow extends ResultRow {
        SuperHiloResult data;

        public SuperhiloRow(Context context) {
            super(context);
            // Super hilo card images have their own size, which replaces the base sizes after
            // super.
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.shl_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.shl_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (SuperHiloResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;
            // Uses the second '#'-separated field, lowercased. Its first character is the suit and
            // its second the value. For example, a field "HT" gives suite "h" and value "t", which
            // becomes "10", so the image is profile_card_10h. With fewer than two fields the call
            // throws, and onDraw swallows the exception.
            String card = data.cards.split("#")[1].toLowerCase();
            String suite = String.valueOf(card.charAt(0));
            String value = String.valueOf(card.charAt(1));
            if (value.equals("t")) value = "10";
            String image = String.format("profile_card_%s%s", value, suite);

            drawBitmap(canvas, image, 0, 0);

            // The row defaults to the lo label in banker colour. Tie is checked before big, so a
            // tie never shows hi.
            int textColor = getResources().getColor(R.color.banker);
            String text = getResources().getString(R.string.super_hilo_lo);
            if (data.isTie()) {
                textColor = getResources().getColor(R.color.tie);
                text = getResources().getString(R.string.super_hilo_tie);
            } else if (data.isBig()) {
                textColor = getResources().getColor(R.color.player);
                text = getResources().getString(R.string.super_hilo_hi);
            }

            // The label goes below the card at a vertical offset of bitmapWidth, centred within
            // one card width.
            drawText(canvas, text, textColor, bitmapWidth, 0, bitmapWidth);
        }
    }


    class ThreepicturesRow extends ResultRow {

        ThreepicturesResult data;

        public ThreepicturesRow(Context context) {
            super(context);
            // Only the height changes. The row stacks four text lines at steps of bitmapWidth,
            // from 0 to 3 × bitmapWidth.
            height = getResources().getDimensionPixelSize(R.dimen.s3p_result_row_height);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (ThreepicturesResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;
            // Needs at least four '#'-separated fields. Field 3 is drawn first, in black, and
            // fields 0, 1 and 2 follow below it in colours from getTextColor with indices 1 to 3.
            // Because field 3 is read first, a shorter string throws before anything is drawn.
            String[] cardsSplit = data.cards.split("#");
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cardsSplit[3], true), getResources().getColor(R.color.roulette_result_black), bitmapWidth * 2, 0, 0);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cardsSplit[0], true), data.getTextColor(getContext(), 1), bitmapWidth * 2, 0, bitmapWidth);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cardsSplit[1], true), data.getTextColor(getContext(), 2), bitmapWidth * 2, 0, bitmapWidth * 2);
            drawText(canvas, ThreepicturesResult.stringify(getContext(), cardsSplit[2], true), data.getTextColor(getContext(), 3), bitmapWidth * 2, 0, bitmapWidth * 3);
        }
    }

    class RouletteRow extends ResultRow {

        RouletteResult data;

        public RouletteRow(Context context) {
            super(context);

            // Roulette uses the r_ image sizes for its number tile.
            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (RouletteResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;
            // color fills the number tile: green, then red, otherwise black. color2 is used for
            // the number and the parity text.
            int color = getResources().getColor(R.color.roulette_betarea_black);
            int color2 = getResources().getColor(R.color.roulette_result_black);
            int numberSize = getResources().getDimensionPixelSize(R.dimen.result_row_roulette_font_size);
            if (data.green()) {
                color = getResources().getColor(R.color.roulette_betarea_green);
            } else if (data.redBall()) {
                color = getResources().getColor(R.color.roulette_betarea_red);
            }

            // Finds the super payout for the winning ball by a linear search of superaray, and the
            // first match wins. For example, if ball 17 is listed with payout 50, superPayout
            // becomes 50. A ball not in the list, or a null list, leaves 0, which means no super
            // hit.
            int superPayout = 0;
            if (data.superaray != null) {
                for (int i = 0; i < data.superaray.size(); i++) {
                    if (data.superaray.get(i).getNumber() == data.ball) {
                        superPayout = data.superaray.get(i).getPayout();
                        break;
                    }
                }
            }

            if (superPayout != 0) {
                Paint paint = new Paint();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.YELLOW);
                // Vertical gradient that runs from transparent at the top to yellow at the view's
                // height, mirrored beyond it.
                paint.setShader(new LinearGradient(0, 0, 0, getHeight(), Color.TRANSPARENT, Color.YELLOW, Shader.TileMode.MIRROR));

                // The highlight square is bitmapHeight on both sides and has square corners,
                // because both radii are 0.
                canvas.drawRoundRect(new RectF(0, 0, bitmapHeight, bitmapHeight), 0, 0, paint);
                Paint paint2 = new Paint();
                paint2.setStyle(Paint.Style.FILL);
                paint2.setColor(color);

                // space, from Configuration.toPixels(3), insets the tile from the sides and bottom
                // and rounds its corners. shift, from the roulette_lobby_super_number_size
                // integer, is used as a negative vertical offset that lifts the multiplier text.
                int space = Configuration.toPixels(3);
                int shift = Configuration.toPixels(getResources().getInteger(R.integer.roulette_lobby_super_number_size));
                canvas.drawRoundRect(new RectF(space, 0, bitmapWidth - space, bitmapWidth - space), space, space, paint2);
                drawText(canvas, data.result, color2, bitmapWidth, 0, 0);
                String mutiplier = "x" + superPayout;
                // Stays empty when neither even() nor odd() holds, so the second line draws an
                // empty string.
                String oddEven = "";
                if (data.even()) {
                    oddEven = getResources().getString(R.string.even);
                } else if (data.odd()) {
                    oddEven = getResources().getString(R.string.odd);
                }
                drawText(canvas, oddEven, color2, bitmapWidth, 0, bitmapWidth);
                // The multiplier, for example "x50", is drawn in yellow at the roulette font size
                // rather than fontsize.
                drawText(canvas, mutiplier, Color.YELLOW, bitmapWidth, numberSize, 0,  -shift);
            } else {
                Paint paint2 = new Paint();
                paint2.setStyle(Paint.Style.FILL);
                paint2.setColor(color);

                int space = Configuration.toPixels(3);
                // With no super payout, the tile fills the whole bitmapWidth square and sits at
                // the origin.
                canvas.drawRoundRect(new RectF(0, 0, bitmapWidth, bitmapWidth), space, space, paint2);
                drawText(canvas, data.result, color2, bitmapWidth, 0, 0);
                String oddEven = "";
                if (data.even()) {
                    oddEven = getResources().getString(R.string.even);
                } else if (data.odd()) {
                    oddEven = getResources().getString(R.string.odd);
                }
                drawText(canvas, oddEven, color2, bitmapWidth, 0, bitmapWidth);
            }
        }
    }

    class FantanRow extends ResultRow {

        FantanResult data;

        public FantanRow(Context context) {
            super(context);

            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (FantanResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;

            // The image name comes from fan(). For example, fan 3 loads fantan_num3_large.
            drawBitmap(canvas, "fantan_num" + data.fan() + "_large", 0, 0);

            // Banker colour by default. Tie is checked before small, so a tie never shows player
            // colour.
            int color = getResources().getColor(R.color.banker);
            if (data.tie()) {
                color = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                color = getResources().getColor(R.color.player);
            }
            String totalStr = "" + data.getTotalValue();
            drawText(canvas, totalStr, color, bitmapWidth, 0, bitmapWidth);
        }
    }

    class ThreeCardPokerRow extends RelativeLayout implements ItemResultRow {
        @BindView(R.id.ic_player)
        ImageView icPlayer;

        @BindView(R.id.ic_dealer)
        ImageView icDealer;

        @BindView(R.id.cards)
        RelativeLayout viewCards;

        @BindView(R.id.tv_round)
        TextView tvRound;

        ThreeCardPokerResult data;

        int bitmapWidth;
        int bitmapHeight;

        public ThreeCardPokerRow(Context context) {
            super(context);
            inflate(context, R.layout.view_lobby_3cp_results, this);
            ButterKnife.bind(this);

            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            // Cards are two thirds of the r_ width at full r_ height. The multiplication runs
            // before the division, so a width of 61 px gives 122 / 3 = 40 px.
            bitmapWidth = 2 * bitmapWidth / 3;
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (ThreeCardPokerResult) object;
            // A null result returns before any view is touched, so a recycled row keeps its old
            // content.
            if (data == null) return;

            // Removes the previous position's card images, because rows are reused across
            // positions.
            viewCards.removeAllViews();
            if (data.isPairPlus()) {
                icPlayer.setImageResource(R.drawable.icon_tcp_player_pair_plus);
            } else {
                icPlayer.setImageResource(R.drawable.icon_tcp_player_high_card);
            }

            if (data.isDealerNotQualified()) {
                icDealer.setImageResource(R.drawable.icon_tcp_dealer_not_qualified);
            } else {
                icDealer.setImageResource(R.drawable.icon_tcp_dealer_qualified);
            }

            tvRound.setText(data.shoe + "-" + data.round);

            // Only the first '#'-separated field is turned into cards.
            String cards = data.cards.split("#")[0];
            int left = 0;

            // cards overlap by half a card width
            for (String c : History.parseCards(cards)) {
                ImageView imageView = new ImageView(getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bitmapWidth, bitmapHeight);
                layoutParams.leftMargin = left;
                imageView.setLayoutParams(layoutParams);
                // Each card starts half a width after the previous one. With 40 px cards the left
                // margins are 0, 20 and 40.
                left += bitmapWidth / 2;
                viewCards.addView(imageView);

                String cardName = new CardValue(c).getCardDrawable();
                // The card drawable is found by name, then loaded by Glide at exactly the card box
                // size.
                int identifier = getResources().getIdentifier(cardName, "drawable", getContext().getPackageName());
                RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(Integer.valueOf(identifier));
                requestBuilder.apply(new RequestOptions().override(bitmapWidth, bitmapHeight));
                requestBuilder.into(imageView);
            }
        }
    }

    class BlackJackRow extends RelativeLayout implements ItemResultRow {
        @BindView(R.id.cards)
        LinearLayout viewCards;

        @BindView(R.id.tv_point)
        TextView tvPoint;

        BlackJackResult data;

        int bitmapWidth;
        int bitmapHeight;

        public BlackJackRow(Context context) {
            super(context);
            inflate(context, R.layout.view_lobby_blackjack_results, this);
            ButterKnife.bind(this);

            bitmapWidth = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_width);
            // Same two-thirds card width as the three card poker row. For example, 60 px gives 40
            // px.
            bitmapWidth  = bitmapWidth * 2 / 3;
            bitmapHeight = getResources().getDimensionPixelSize(R.dimen.r_result_row_bitmap_height);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (BlackJackResult) object;
            if (data == null) return;

            viewCards.removeAllViews();
            // Banker cards are keyed from 1. The loop adds keys from size down to 1, so the
            // LinearLayout shows them in reverse key order: three cards are added as key 3, then
            // 2, then 1. A missing key in that range gives a null and throws, and onBindViewHolder
            // swallows the exception.
            Hashtable<Integer, CardValue> bankerCards = data.getArrayBankerCards();

            if (bankerCards != null) {
                for (int i = bankerCards.size() - 1; i >= 0; i--) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bitmapWidth, bitmapHeight);
                    imageView.setLayoutParams(layoutParams);
                    viewCards.addView(imageView);

                    String cardPath = bankerCards.get(i + 1).getCardDrawable();
                    int identifier = getResources().getIdentifier(cardPath, "drawable", getContext().getPackageName());
                    RequestBuilder<Drawable> requestBuilder = Glide.with(getContext()).load(Integer.valueOf(identifier));
                    requestBuilder.apply(new RequestOptions().override(bitmapWidth, bitmapHeight));
                    requestBuilder.into(imageView);
                }
            }

            // If the point text contains the bust string, that string and the dash after it are
            // removed, and the point turns banker colour. For example, "<bust>-24" shows "24". Any
            // other point is shown as it is, in white.
            String point = data.getFinalBankerPoint();
            int color = getResources().getColor(R.color.white);
            if (point.contains(getContext().getString(R.string.bust))) {
                point = point.replace(getContext().getString(R.string.bust) + "-", "");
                color = getResources().getColor(R.color.banker);
            }
            tvPoint.setText(point);
            tvPoint.setTextColor(color);
        }
    }

    class XocDiaRow extends ResultRow {

        XocDiaResult data;

        public XocDiaRow(Context context) {
            super(context);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (XocDiaResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;

            // The four dice sit in a 2 × 2 grid and turn red in this order: bottom right, bottom
            // left, top right, top left, one for each red counted. For example, numberRed 2
            // reddens the bottom pair and leaves the top pair white.
            if (data.numberRed > 0) {
                drawBitmap(canvas, "xocdia_dice_red", bitmapWidth, bitmapWidth);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", bitmapWidth, bitmapWidth);
            }
            if (data.numberRed > 1) {
                drawBitmap(canvas, "xocdia_dice_red", 0, bitmapWidth);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", 0, bitmapWidth);
            }
            if (data.numberRed > 2) {
                drawBitmap(canvas, "xocdia_dice_red", bitmapWidth, 0);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", bitmapWidth, 0);
            }
            if (data.numberRed > 3) {
                drawBitmap(canvas, "xocdia_dice_red", 0, 0);
            } else {
                drawBitmap(canvas, "xocdia_dice_white", 0, 0);
            }

            // Tie colour is used when neither isEven nor isOdd holds. The red count is drawn below
            // the grid at y = 2 × bitmapWidth.
            int color = getResources().getColor(R.color.tie);
            if (data.isEven()) {
                color = getResources().getColor(R.color.banker);
            } else if (data.isOdd()) {
                color = getResources().getColor(R.color.player);
            }
            String totalStr = "" + data.numberRed;
            drawText(canvas, totalStr, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class FishPrawnCrabRow extends ResultRow {

        FishPrawnCrabResult data;

        public FishPrawnCrabRow(Context context) {
            super(context);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (FishPrawnCrabResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;

            // The three dice form a triangle: one centred on top at half a width, and two below it
            // side by side. The total is drawn below them.
            drawBitmap(canvas, "fpc_result_dice" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "fpc_result_dice" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "fpc_result_dice" + data.getDice(2), bitmapWidth, bitmapWidth);

            // Banker colour by default. Triple is checked before small, so a triple never shows
            // player colour.
            int color = getResources().getColor(R.color.banker);
            if (data.triple()) {
                color = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                color = getResources().getColor(R.color.player);
            }
            String totalStr = "" + data.total;
            drawText(canvas, totalStr, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class ColordiceRow extends ResultRow {

        ColordiceResult data;

        public ColordiceRow(Context context) {
            super(context);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (ColordiceResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;

            // Same triangle layout as the other dice rows, using colordice drawables.
            drawBitmap(canvas, "colordice_num" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "colordice_num" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "colordice_num" + data.getDice(2), bitmapWidth, bitmapWidth);

            int color = getResources().getColor(R.color.banker);
            if (data.small()) {
                color = getResources().getColor(R.color.player);
            }
            // This check runs after small and overrides it, so a result that is both small and
            // thirteen shows tie colour.
            if (data.thirteen() || data.twentysix()) {
                color = getResources().getColor(R.color.tie);
            }
            String totalStr = "" + data.total;
            drawText(canvas, totalStr, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class SicboRow extends ResultRow {

        SicboResult data;

        public SicboRow(Context context) {
            super(context);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (SicboResult) object;
            invalidate();
        }

        @Override
        protected void startDraw(Canvas canvas) {
            if (data == null) return;

            // Dice images are named from each die value. For example, a die of 4 loads
            // sicbo_dice4.
            drawBitmap(canvas, "sicbo_dice" + data.getDice(0), bitmapWidth / 2, 0);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(1), 0, bitmapWidth);
            drawBitmap(canvas, "sicbo_dice" + data.getDice(2), bitmapWidth, bitmapWidth);

            int color = getResources().getColor(R.color.banker);
            // Triple is checked before small, and anything else stays in banker colour.
            if (data.triple()) {
                color = getResources().getColor(R.color.tie);
            } else if (data.small()) {
                color = getResources().getColor(R.color.player);
            }
            String totalStr = "" + data.total;
            drawText(canvas, totalStr, color, bitmapWidth * 2, 0, bitmapWidth * 2);
        }
    }

    class ThaiHiloRow extends RelativeLayout implements ItemResultRow {
        @BindView(R.id.tv_result)
        TextView tvResult;

        @BindView(R.id.image_result1)
        ImageView imageResult1;

        @BindView(R.id.image_result2)
        ImageView imageResult2;

        @BindView(R.id.image_result3)
        ImageView imageResult3;

        @BindView(R.id.tv_super_payout)
        TextView tvSuperPayout;

        ThaiHiLoResult data;


        public ThaiHiloRow(Context context) {
            super(context);
            inflate(context, R.layout.view_lobby_thai_hilo_result, this);
            ButterKnife.bind(this);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (ThaiHiLoResult) object;
            // A null result returns early and leaves the bound views showing the previous round.
            if (data == null) return;

            // The checks run triple, tie, big. A triple takes the triple label even if tie or big
            // also hold, and lo in banker colour is the fallback.
            int textColor = getResources().getColor(R.color.banker);
            String text = getResources().getString(R.string.thai_hilo_lo);
            if (data.triple()) {
                textColor = getResources().getColor(R.color.tie);
                text = getResources().getString(R.string.thai_hilo_triple);
            } else if (data.isTie()) {
                textColor = getResources().getColor(R.color.tie);
                text = getResources().getString(R.string.thai_hilo_tie);
            } else if (data.isBig()) {
                textColor = getResources().getColor(R.color.player);
                text = getResources().getString(R.string.thai_hilo_hi);
            }

            // Dice images reuse the sicbo_dice drawables and are found by name from each die
            // value.
            int diceResourceId1 = getResources().getIdentifier("sicbo_dice" + data.getDice(0), "drawable", getContext().getPackageName());
            int diceResourceId2 = getResources().getIdentifier("sicbo_dice" + data.getDice(1), "drawable", getContext().getPackageName());
            int diceResourceId3 = getResources().getIdentifier("sicbo_dice" + data.getDice(2), "drawable", getContext().getPackageName());

            tvResult.setText(text);
            tvResult.setTextColor(textColor);
            imageResult1.setImageResource(diceResourceId1);
            imageResult2.setImageResource(diceResourceId2);
            imageResult3.setImageResource(diceResourceId3);

            // Shows a label such as "x8" only for a positive payout. Otherwise the label is set to
            // GONE, so a recycled row does not keep an old one.
            int payout = data.getTotalResultPayout();
            if (payout > 0) {
                tvSuperPayout.setText("x" + payout);
                tvSuperPayout.setVisibility(View.VISIBLE);
            } else {
                tvSuperPayout.setVisibility(View.GONE);
            }

        }
    }

    class SuperSicboRow extends RelativeLayout implements ItemResultRow {
        @BindView(R.id.tv_result)
        TextView tvResult;

        @BindView(R.id.tv_total)
        TextView tvTotal;

        @BindView(R.id.tv_detail)
        TextView tvDetail;

        @BindView(R.id.tv_super_payout)
        TextView tvSuperPayout;

        SuperSicboResult data;

        public SuperSicboRow(Context context) {
            super(context);

            inflate(context, R.layout.view_lobby_super_sicbo_results, this);
            ButterKnife.bind(this);
        }

        @Override
        public void setData(GameResult object) {
            this.data = (SuperSicboResult) object;
            // A null result returns early, so the texts from the previous binding stay.
            if (data == null) return;

            // The total and the detail text are set before the branch below colours the total.
            tvTotal.setText(String.valueOf(data.total));
            tvDetail.setText(data.result);

            // Triple is checked before small, and anything else is shown as big. The total always
            // takes the same colour as the result label.
            if (data.triple()) {
                tvResult.setText(getResources().getString(R.string.triple_short));
                tvResult.setTextColor(getResources().getColor(R.color.tie));
                tvTotal.setTextColor(getResources().getColor(R.color.tie));
            } else if (data.small()) {
                tvResult.setText(getResources().getString(R.string.small_short));
                tvResult.setTextColor(getResources().getColor(R.color.player));
                tvTotal.setTextColor(getResources().getColor(R.color.player));
            } else {
                tvResult.setText(getResources().getString(R.string.big_short));
                tvResult.setTextColor(getResources().getColor(R.color.banker));
                tvTotal.setTextColor(getResources().getColor(R.color.banker));
            }

            // The payout label appears only for a positive total payout, for example "x10".
            // Otherwise it is hidden, which also clears an old label on a reused row.
            int payout = data.getTotalResultPayout();
            if (payout > 0) {
                tvSuperPayout.setText("x" + payout);
                tvSuperPayout.setVisibility(View.VISIBLE);
            } else {
                tvSuperPayout.setVisibility(View.GONE);
            }
        }
    }
}
