/*
 * Shows a minimized panel for one table. showTable records the table id, themes the panel from
 * Configuration.tableStudio, sets the title and icon, and makes the panel visible with both point
 * counters hidden. showResult turns a result message into player and banker baccarat points and
 * shows them for three seconds. The delete button hides the panel. Maximize, or a tap on the
 * content, hides it and posts EventShowGoodRoadGame for the current table. exit cancels pending
 * callbacks and clears the view bindings.
 */
package gameplay.casinomobile.controls.goodRoadReminder.common;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.otto.Bus;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.pointCounter.GoodRoadMinimizePointCounter;
import gameplay.casinomobile.controls.media.SoundManager;
import gameplay.casinomobile.domains.Card;
import gameplay.casinomobile.domains.messages.History;
import gameplay.casinomobile.domains.messages.Message;
import gameplay.casinomobile.events.EventShowGoodRoadGame;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.LiveHostUtils;

public class GoodRoadMinimize extends RelativeLayout {

	@BindView(R.id.main_layout)
	RelativeLayout mainLayout;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.game_icon)
	ImageView gameIcon;
	@BindView(R.id.icon_maximize)
	ImageButton iconMaximize;
	@BindView(R.id.icon_delete)
	ImageButton iconClose;
	@BindView(R.id.player_counter)
	GoodRoadMinimizePointCounter playerCounter;
	@BindView(R.id.banker_counter)
	GoodRoadMinimizePointCounter bankerCounter;

	private Bus mBus;
	private Unbinder unbinder;
	private Handler handler = new Handler();
	/**
	 * This static is shared by all instances. showTable sets it and hide resets it to 0, while the
	 * instance's currentTable is left unchanged.
	 */
	public static int currentTableGRM = 0;

	public void exit(){
		if(handler != null){
			// Removing every callback also cancels a pending counter-hide runnable from
			// showResult.
			handler.removeCallbacksAndMessages(null);
		}
		if(unbinder != null){
			unbinder.unbind();
		}
	}

	private int currentTable = 0;

	public int getCurrentTable() {
		return currentTable;
	}

	public void hide() {
		setVisibility(GONE);
		currentTableGRM = 0;
		if (handler != null)
			handler.removeCallbacksAndMessages(null);
	}

	public boolean isShowing() {
		// True only when a table id above 0 was given and the panel is visible.
		return currentTable > 0 && getVisibility() == VISIBLE;
	}

	public GoodRoadMinimize(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_good_road_minimize, this);
		unbinder = ButterKnife.bind(this);
	}

	@OnClick(R.id.icon_delete)
	public void onIconDeleteClick() {
		SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
		hide();
	}

	@OnClick({R.id.icon_maximize, R.id.layout_content})
	public void showMaximize() {
		SoundManager.playSystemSound(R.raw.sfx_select_ui_button);
		hide();
		// hide has just run, but currentTable survives it, so the event still carries the table
		// id. The live-host priority flag is cleared before posting.
		if (mBus != null && getCurrentTable() > 0) {
			LiveHostUtils.isLiveHostPriority = false;
			mBus.post(new EventShowGoodRoadGame(getCurrentTable()));
		}
	}

	public void showResult(Message me) {
		try {
			// The code expects content "cards" in the form "<player>#<banker>". A missing key or a
			// missing '#' throws, the catch swallows it, and no points are shown.
			String result = me.content.get("cards").asText();
			String[] cards = result.split("#");
			String[] player = History.parseCards(cards[0]);
			String[] banker = History.parseCards(cards[1]);

			// Baccarat points: cards valued 10 or more count as zero, totals wrap at 10
			int playerPointTmp = 0;
			int bankerPointTmp = 0;
			// For example, cards 7, 8 and K give 7, then 15 wraps to 5, and K is skipped, so the
			// total is 5.
			for (String card1 : player) {
				Card card = new Card(card1);
				if (card.getValue() < 10) {
					playerPointTmp += card.getValue();
					if (playerPointTmp >= 10) {
						playerPointTmp -= 10;
					}
				}
			}
			for (String aBanker : banker) {
				Card card = new Card(aBanker);
				if (card.getValue() < 10) {
					bankerPointTmp += card.getValue();
					if (bankerPointTmp >= 10) {
						bankerPointTmp -= 10;
					}
				}
			}

			playerCounter.setPoint(playerPointTmp);
			bankerCounter.setPoint(bankerPointTmp);
			playerCounter.setVisibility(VISIBLE);
			bankerCounter.setVisibility(VISIBLE);

			if (handler != null) {
				// The counters hide again after 3000 ms. The null check covers fields cleared by
				// unbinding in exit.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (playerCounter != null && bankerCounter != null) {
							playerCounter.setVisibility(INVISIBLE);
							bankerCounter.setVisibility(INVISIBLE);
						}
					}
				}, 3000);
			}
		} catch (Exception e) {
		}
	}

	public void showTable(int tableID, Bus mBus) {
		currentTable = tableID;
		this.mBus = mBus;
		currentTableGRM = tableID;

		int theme = Configuration.tableStudio(tableID);
		// Only themes 2, 3, 5 and 10 have their own drawables; every other value gets the default
		// set.
		if (theme == 2) {
			mainLayout.setBackgroundResource(R.drawable.quickjump_table_box_selected_theme2);
			iconClose.setImageResource(R.drawable.btn_good_road_delete_green);
			iconMaximize.setImageResource(R.drawable.icon_maximize_green);
		} else if (theme == 3) {
			mainLayout.setBackgroundResource(R.drawable.quickjump_table_box_selected_theme3);
			iconClose.setImageResource(R.drawable.btn_good_road_delete_blue_light);
			iconMaximize.setImageResource(R.drawable.icon_maximize_blue);
		} else if (theme == 5) {
			mainLayout.setBackgroundResource(R.drawable.quickjump_table_box_selected_theme5);
			iconClose.setImageResource(R.drawable.btn_good_road_delete_sky_blue);
			iconMaximize.setImageResource(R.drawable.icon_maximize_skyblue);
		} else if (theme == 10) {
			mainLayout.setBackgroundResource(R.drawable.quickjump_table_box_selected_theme_virtual);
			iconClose.setImageResource(R.drawable.btn_good_road_delete_melon);
			iconMaximize.setImageResource(R.drawable.icon_maximize_melon);
		} else {
			mainLayout.setBackgroundResource(R.drawable.quickjump_table_box_selected);
			iconClose.setImageResource(R.drawable.btn_good_road_delete_tuscany);
			iconMaximize.setImageResource(R.drawable.icon_maximize_tuscany);
		}
		title.setText(Configuration.gameDisplayID(tableID));
		// The icon is replaced only for a positive resource id; otherwise the previous table's
		// icon stays.
		if(Configuration.gameIcon(tableID)>0) {
			gameIcon.setImageDrawable(getResources().getDrawable(Configuration.gameIcon(tableID)));
		}
		playerCounter.setVisibility(View.INVISIBLE);
		bankerCounter.setVisibility(View.INVISIBLE);
		setVisibility(VISIBLE);
	}
}
