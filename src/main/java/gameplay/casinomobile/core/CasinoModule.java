/*
 * Binds one activity into the dependency graph as a Context qualified with @ForActivity, and names
 * the classes whose @Inject members may be filled from a graph that holds this module. A caller
 * builds it around a BaseActivity, and addsTo marks it as an extension of a graph that already
 * carries AndroidModule. From then on, injecting a listed activity, fragment, game, bet area or
 * view resolves @ForActivity Context to that activity through provideActivity.
 * CasinoModule$$ModuleAdapter repeats the injects list and the provided key as strings, so
 * changing either here means changing it there too.
 */
package gameplay.casinomobile.core;

import android.content.Context;

import com.microsoft.azure.mobile.distribute.DeepLinkActivity;

import dagger.Provides;

import gameplay.casinomobile.LoginActivity;
import gameplay.casinomobile.MainActivity;
import gameplay.casinomobile.PagedSplashActivity;
import gameplay.casinomobile.TestActivity;
import gameplay.casinomobile.WebActivity;
import gameplay.casinomobile.controls.BaccaratGame;
import gameplay.casinomobile.controls.BaccaratSuper98Game;
import gameplay.casinomobile.controls.BlackJackGame;
import gameplay.casinomobile.controls.BullFightGame;
import gameplay.casinomobile.controls.CinematicBaccaratGame;
import gameplay.casinomobile.controls.ColordiceGame;
import gameplay.casinomobile.controls.DragonTigerGame;
import gameplay.casinomobile.controls.Fabulous4Game;
import gameplay.casinomobile.controls.FantanGame;
import gameplay.casinomobile.controls.FishPrawnCrabGame;
import gameplay.casinomobile.controls.FixedVideoColordiceGame;
import gameplay.casinomobile.controls.FixedVideoFishPrawnCrabGame;
import gameplay.casinomobile.controls.FixedVideoRouletteGame;
import gameplay.casinomobile.controls.FixedVideoSicboGame;
import gameplay.casinomobile.controls.FixedVideoSuperRouletteGame;
import gameplay.casinomobile.controls.FixedVideoSuperSicboGame;
import gameplay.casinomobile.controls.FixedVideoVirtualRouletteGame;
import gameplay.casinomobile.controls.FixedVideoVirtualSicboGame;
import gameplay.casinomobile.controls.FixedVideoVirtualSuperRouletteGame;
import gameplay.casinomobile.controls.FixedVideoVirtualSuperSicboGame;
import gameplay.casinomobile.controls.GameFragment;
import gameplay.casinomobile.controls.HelpsFragment;
import gameplay.casinomobile.controls.LimitSelector;
import gameplay.casinomobile.controls.LongUIVirtualBaccaratGame;
import gameplay.casinomobile.controls.LongUIVirtualSqueezeBaccaratGame;
import gameplay.casinomobile.controls.LuckyBaccaratGame;
import gameplay.casinomobile.controls.NormalLongUIVirtualBaccaratGame;
import gameplay.casinomobile.controls.NormalLongUIVirtualSqueezeBaccaratGame;
import gameplay.casinomobile.controls.ReportDialog;
import gameplay.casinomobile.controls.RouletteGame;
import gameplay.casinomobile.controls.SevenSeatBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatBaccaratSuper98Game;
import gameplay.casinomobile.controls.SevenSeatCinematicBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatDragonTigerGame;
import gameplay.casinomobile.controls.SevenSeatFabulous4Game;
import gameplay.casinomobile.controls.SevenSeatLongUIVirtualBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatLongUIVirtualSqueezeBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatLuckyBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatSqueezeBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatVirtualBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatVirtualDragonTigerGame;
import gameplay.casinomobile.controls.SevenSeatVirtualLuckyBaccaratGame;
import gameplay.casinomobile.controls.SevenSeatVirtualSqueezeBaccaratGame;
import gameplay.casinomobile.controls.SevenUpGame;
import gameplay.casinomobile.controls.SicboGame;
import gameplay.casinomobile.controls.SqueezeBaccaratGame;
import gameplay.casinomobile.controls.SqueezeBaccaratSuper98Game;
import gameplay.casinomobile.controls.SuperFantanGame;
import gameplay.casinomobile.controls.SuperHiloGame;
import gameplay.casinomobile.controls.SuperRouletteGame;
import gameplay.casinomobile.controls.SuperSicboGame;
import gameplay.casinomobile.controls.SuperThreepicturesGame;
import gameplay.casinomobile.controls.TableJump;
import gameplay.casinomobile.controls.TableQuickJump;
import gameplay.casinomobile.controls.ThaiHiloGame;
import gameplay.casinomobile.controls.ThreeCardPokerGame;
import gameplay.casinomobile.controls.ThreepicturesGame;
import gameplay.casinomobile.controls.VerticalBaccaratGame;
import gameplay.casinomobile.controls.VerticalBaccaratSuper98Game;
import gameplay.casinomobile.controls.VerticalDragonTigerGame;
import gameplay.casinomobile.controls.VirtualBaccaratGame;
import gameplay.casinomobile.controls.VirtualDragonTigerGame;
import gameplay.casinomobile.controls.VirtualLuckyBaccaratGame;
import gameplay.casinomobile.controls.VirtualRouletteGame;
import gameplay.casinomobile.controls.VirtualSicboGame;
import gameplay.casinomobile.controls.VirtualSqueezeBaccaratGame;
import gameplay.casinomobile.controls.VirtualSuperRouletteGame;
import gameplay.casinomobile.controls.VirtualSuperSicboGame;
import gameplay.casinomobile.controls.VirtualThaiHiloGame;
import gameplay.casinomobile.controls.WebFragment;
import gameplay.casinomobile.controls.XocDiaGame;
import gameplay.casinomobile.controls.basic.ActionBar;
import gameplay.casinomobile.controls.betarea.ColordiceBetArea;
import gameplay.casinomobile.controls.betarea.Fabulous4BetArea;
import gameplay.casinomobile.controls.betarea.FantanBetArea;
import gameplay.casinomobile.controls.betarea.RouletteBetArea;
import gameplay.casinomobile.controls.betarea.SicboBetArea;
import gameplay.casinomobile.controls.betarea.ThreepicturesBetArea;
import gameplay.casinomobile.controls.cards.CardCurlView;
import gameplay.casinomobile.controls.goodRoadReminder.GoodRoadGameFragment;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadBaccaratGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadFabulous4Game;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadLuckyBaccaratGame;
import gameplay.casinomobile.controls.goodRoadReminder.games.GoodRoadSevenUpGame;
import gameplay.casinomobile.controls.history.HistoriesFragment;
import gameplay.casinomobile.controls.history.HistoriesListPage;
import gameplay.casinomobile.controls.lobby.LobbyCoverflow;
import gameplay.casinomobile.controls.lobby.LobbyFragment;
import gameplay.casinomobile.controls.lobby.LobbyLimitSelector;
import gameplay.casinomobile.controls.lobby.MultiProductLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88CasinoLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88LobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SlotLobbyFragment;
import gameplay.casinomobile.controls.lobby.W88SportLobbyFragment;
import gameplay.casinomobile.controls.multiTable.MultiBaccaratGame;
import gameplay.casinomobile.controls.multiTable.MultiDragonTigerGame;
import gameplay.casinomobile.controls.multiTable.MultiFabulous4Game;
import gameplay.casinomobile.controls.multiTable.MultiGame;
import gameplay.casinomobile.controls.multiTable.MultiGameFragment;
import gameplay.casinomobile.controls.multiTable.MultiLuckyBaccaratGame;
import gameplay.casinomobile.controls.multiTable.MultiSicboGame;
import gameplay.casinomobile.controls.multiTable.MultiSuperSicboGame;
import gameplay.casinomobile.controls.profile.SettingProfileFragment;
import gameplay.casinomobile.esports.EsportsDialog;
import gameplay.casinomobile.home.HomeFragment;
import gameplay.casinomobile.login.BaseLoginActivity;
import gameplay.casinomobile.login.RegistrationActivity;
import gameplay.casinomobile.navigation.FrameActivity;
import gameplay.casinomobile.settings.SettingsFragment;
import gameplay.casinomobile.ui.fragment.AnnouncementFragment;
import gameplay.casinomobile.ui.fragment.GpiLotteryFragment;
import gameplay.casinomobile.ui.fragment.LotteryFragment;
import gameplay.casinomobile.ui.fragment.MSGameFragment;
import gameplay.casinomobile.ui.fragment.P2PFragment;
import gameplay.casinomobile.ui.fragment.SportsFragment;
import gameplay.casinomobile.ui.fragment.SuperbullFragment;
import gameplay.casinomobile.webview.WebViewFragment;

import javax.inject.Singleton;

@dagger.Module(
        addsTo = AndroidModule.class,
        injects = {
            PagedSplashActivity.class, RegistrationActivity.class, BaseLoginActivity.class, LoginActivity.class, FrameActivity.class,
            MainActivity.class, TestActivity.class,
            BaccaratGame.class, LimitSelector.class, HistoriesFragment.class, ReportDialog.class, ActionBar.class,
            LobbyFragment.class, GameFragment.class, HistoriesListPage.class, WebFragment.class, LobbyCoverflow.class,
            DragonTigerGame.class, VirtualDragonTigerGame.class, SevenUpGame.class, RouletteGame.class, SuperRouletteGame.class,
            RouletteBetArea.class, SicboGame.class, SicboBetArea.class, LobbyLimitSelector.class, BaccaratSuper98Game.class,
            ColordiceGame.class, ColordiceBetArea.class, ThreepicturesGame.class, ThreepicturesBetArea.class, FantanGame.class,
            FantanBetArea.class, W88LobbyFragment.class, W88SportLobbyFragment.class, W88SlotLobbyFragment.class, W88CasinoLobbyFragment.class,
            HelpsFragment.class, SideMenuActivity.class, Fabulous4Game.class, Fabulous4BetArea.class, SqueezeBaccaratGame.class,
            SqueezeBaccaratSuper98Game.class, TableJump.class, TableQuickJump.class, WebViewFragment.class, HomeFragment.class,
            SettingsFragment.class, CardCurlView.class, SuperThreepicturesGame.class, SuperFantanGame.class, SuperHiloGame.class,
            VirtualBaccaratGame.class, VirtualSqueezeBaccaratGame.class, AnnouncementFragment.class, MSGameFragment.class,
            SuperbullFragment.class, SportsFragment.class, LotteryFragment.class, LuckyBaccaratGame.class, VirtualLuckyBaccaratGame.class,
            WebActivity.class, MultiProductLobbyFragment.class, DeepLinkActivity.class, CinematicBaccaratGame.class,
            GpiLotteryFragment.class, BullFightGame.class, BlackJackGame.class, EsportsDialog.class, GoodRoadGameFragment.class,
            GoodRoadBaccaratGame.class, GoodRoadSevenUpGame.class, GoodRoadFabulous4Game.class, P2PFragment.class, GoodRoadLuckyBaccaratGame.class,
            FishPrawnCrabGame.class, SettingProfileFragment.class, XocDiaGame.class, VirtualSicboGame.class, VerticalBaccaratGame.class,
            VerticalBaccaratSuper98Game.class, VerticalDragonTigerGame.class, MultiGameFragment.class, MultiGame.class, MultiBaccaratGame.class,
            MultiFabulous4Game.class, MultiLuckyBaccaratGame.class, ThreeCardPokerGame.class, MultiDragonTigerGame.class, MultiSicboGame.class,
            VirtualRouletteGame.class, VirtualSuperRouletteGame.class, LongUIVirtualBaccaratGame.class, NormalLongUIVirtualBaccaratGame.class,
            SevenSeatBaccaratGame.class, SevenSeatVirtualBaccaratGame.class, SevenSeatBaccaratSuper98Game.class, SevenSeatFabulous4Game.class,
            SevenSeatLuckyBaccaratGame.class, SevenSeatVirtualLuckyBaccaratGame.class, SevenSeatLongUIVirtualBaccaratGame.class,
            NormalLongUIVirtualSqueezeBaccaratGame.class, LongUIVirtualSqueezeBaccaratGame.class, SevenSeatCinematicBaccaratGame.class,
            SevenSeatSqueezeBaccaratGame.class, SevenSeatLongUIVirtualSqueezeBaccaratGame.class, SevenSeatVirtualSqueezeBaccaratGame.class,
            SevenSeatDragonTigerGame.class, SevenSeatVirtualDragonTigerGame.class, SuperSicboGame.class, VirtualSuperSicboGame.class,
            MultiSuperSicboGame.class, FixedVideoSicboGame.class, FixedVideoSuperSicboGame.class, FixedVideoVirtualSicboGame.class,
            FixedVideoVirtualSuperSicboGame.class, FixedVideoRouletteGame.class, FixedVideoSuperRouletteGame.class,
            FixedVideoVirtualRouletteGame.class, FixedVideoVirtualSuperRouletteGame.class, FixedVideoColordiceGame.class,
            FixedVideoFishPrawnCrabGame.class, ThaiHiloGame.class, VirtualThaiHiloGame.class
        },
        library = true)
public class CasinoModule {

    // The activity this module was built for and the only state it holds. Being final, it is never
    // reassigned, so each @ForActivity Context from this module's graph is this same object.
    // Anything that keeps the graph or module reachable also keeps this activity reachable.
    private final BaseActivity activity;

    // Takes the activity up front because provideActivity has no other source for it. Serving a
    // different activity's Context takes a graph built with a new CasinoModule. A null argument is
    // stored as is, since nothing here checks for null.
    public CasinoModule(BaseActivity activity) {
        this.activity = activity;
    }

    // @Provides registers this method as the source for the @ForActivity Context key. Consumers
    // must request Context with that qualifier; asking for BaseActivity or a plain Context does
    // not reach this binding. @Singleton makes the graph cache the first result, which here only
    // repeats the stored field. Package-private visibility is enough because the adapter in this
    // package calls the method directly.
    @Provides
    @ForActivity
    @Singleton
    Context provideActivity() {
        // Returns the BaseActivity widened to Context, which compiles only because BaseActivity is
        // a Context subtype. Consumers receive the activity itself, not an application-wide
        // Context.
        return activity;
    }

}
