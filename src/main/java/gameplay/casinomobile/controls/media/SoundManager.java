/*
 * Plays the app's sounds through static calls that forward to a single instance created by
 * initialize, so initialize must run first or every forwarding call fails with a
 * NullPointerException. Queued sounds (resource IDs, raw resource names or URLs) play one after
 * another on a MediaPlayer. Each completion removes the head entry, releases the player, starts
 * the next entry and posts EventSoundOnCompletion on the bus. One-shot sounds go through two
 * SoundPools and play as soon as they load. Volume levels are 0–100 integers loaded from
 * SharedPrefs at startup, saved by updateSoundSetting and mapped to 0.0–1.0 by the getters.
 */
package gameplay.casinomobile.controls.media;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.squareup.otto.Bus;

import gameplay.casinomobile.data.local.SharedPrefs;
import gameplay.casinomobile.events.EventSoundOnCompletion;

import java.util.ArrayList;

public class SoundManager {
    /**
     * SharedPrefs keys under which the two volume levels are saved and read back.
     */
    public static final String SOUND_DEALER = "SOUND_DEALER_VOLUME";
    public static final String SOUND_SYSTEM = "SOUND_SYSTEM_VOLUME";

    /**
     * Percent levels (0–100) kept across the whole class; playback here scales only by the system
     * level, while the dealer level is stored and exposed through getSoundDealerVolume.
     */
    public static int soundDealerVolume = 50;
    public static int soundSystemVolume = 50;
    private static Context context;
    private static Bus bus;

    private static SoundManager instance = null;

    public static SoundManager _instance() {
        return instance;
    }

    public static void append(int sound) {
        _instance().appendSound(sound);
    }

    public static void appendWithStringID(String soundStringID) {
        _instance().appendSoundWithStringID(soundStringID);
    }

    public static void appendWithUrl(String soundUrl) {
        _instance().appendSoundWithUrl(soundUrl);
    }

    public static float getSoundDealerVolume() {
        try {
            // An out-of-range value is written back as 50 before converting, so 120 becomes 0.5
            // from then on, while 75 returns 0.75.
            if (soundDealerVolume < 0 || soundDealerVolume > 100) {
                soundDealerVolume = 50;
            }
            return soundDealerVolume / (float) 100;
        } catch (Exception ex) {
            return 0.5f;
        }
    }

    public static float getSoundSystemVolume() {
        try {
            if (soundSystemVolume < 0 || soundSystemVolume > 100) {
                soundSystemVolume = 50;
            }
            return soundSystemVolume / (float) 100;
        } catch (Exception ex) {
            return 0.5f;
        }
    }

    /**
     * Calling this again builds a fresh instance with an empty queue and new SoundPools, then
     * reloads the saved levels.
     */
    public static void initialize(Context context, Bus eventBus) {
        SoundManager.context = context;
        bus = eventBus;
        instance = new SoundManager();
        loadSoundSetting(context);
    }

    public static Boolean isPlaying() {
        return _instance().isPlaying;
    }

    private static void loadSoundSetting(Context context){
        if(context!=null){
            try {
                soundSystemVolume = SharedPrefs.getInt(context, SOUND_SYSTEM, 50);
                soundDealerVolume = SharedPrefs.getInt(context, SOUND_DEALER, 50);
            }catch (Exception ex){
                soundSystemVolume = 50;
                soundDealerVolume = 50;
            }
        }else {
            soundSystemVolume = 50;
            soundDealerVolume = 50;
        }
    }

    public static void onConfigChange() {
        _instance().onSoundConfigChange();
    }

    public static void play(int sound) {
        _instance().playSound(sound);
    }

    public static void playSystemSound(int sound) {
        _instance().playSoundSystem(sound);
    }

    public static void stopAll() {
        _instance().stopAllSound();
    }

    /**
     * Values are stored without range checks; the getters clamp them later. A failed save is
     * ignored, so the new levels still apply for this session.
     */
    public static void updateSoundSetting(Context context, int soundSystemValue, int soundDealerValue) {
        SoundManager.soundSystemVolume = soundSystemValue;
        SoundManager.soundDealerVolume = soundDealerValue;

        if (context != null) {
            try {
                SharedPrefs.save(context, SOUND_SYSTEM, soundSystemValue);
                SharedPrefs.save(context, SOUND_DEALER, soundDealerValue);
            } catch (Exception ex) {

            }
        }

        // Pushes the new system level onto a MediaPlayer that is already playing; SoundPool sounds
        // keep the volume they started with.
        onConfigChange();
    }

    private MediaPlayer mediaPlayer;

    /**
     * Separate pools, each allowing up to 10 streams at once; stopAllSound pauses only the first,
     * so sounds from soundPoolSystem keep playing.
     */
    private SoundPool soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
    private SoundPool soundPoolSystem = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

    /**
     * Playback queue; while isPlaying is true, entry 0 is the one the MediaPlayer is playing.
     */
    private ArrayList<SoundFile> lists = new ArrayList<>();
    private Boolean isPlaying = false;

    /**
     * Playback starts here only when idle; otherwise the entry waits until the current one
     * completes.
     */
    private void appendSound(int sound) {
        lists.add(new SoundFile(sound));
        playSoundList();
    }

    /**
     * getIdentifier returns 0 for an unknown name. Such an entry is dropped in playSoundList once
     * MediaPlayer.create fails.
     */
    private void appendSoundWithStringID(String soundStringID) {
        int soundID = context.getResources().getIdentifier(soundStringID, "raw", context.getPackageName());
        lists.add(new SoundFile(soundID));
        playSoundList();
    }

    private void appendSoundWithUrl(String soundUrl) {
        lists.add(new SoundFile(soundUrl));
        playSoundList();
    }

    private void onSoundConfigChange() {
        try {
            if (mediaPlayer != null && isPlaying) {
                float volume = getSoundSystemVolume();
                mediaPlayer.setVolume(volume, volume);
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Each call loads the resource again and replaces the pool's load listener, which plays
     * whatever sample finishes loading at the volume captured here.
     */
    private void playSound(int sound) {
        soundPool.load(context, sound, 1);
        final float volume = getSoundSystemVolume();
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volume, volume, 0, 0, 1);
            }
        });
    }

    /**
     * Starts the head entry only when nothing is playing. With a queue [A, B], A starts now, and
     * its completion removes A and starts B.
     */
    private void playSoundList() {
        if (lists.size() > 0 && !isPlaying) {
            isPlaying = true;
            SoundFile file = lists.get(0);
            if (file.url != null){
                mediaPlayer = MediaPlayer.create(context, Uri.parse(file.url));
            }else {
                try {
                    mediaPlayer = MediaPlayer.create(context, file.resID);
                } catch (Exception ex) {
                    mediaPlayer = null;
                }
            }

            // Skip entries that cannot be played and move on to the next one
            if (mediaPlayer == null) {
                lists.remove(0);
                // isPlaying has to be cleared before recursing, or the guard at the top would stop
                // the next entry from starting.
                isPlaying = false;
                playSoundList();
                return;
            }

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The finished head is removed before recursing so that the next call picks up
                    // the following entry; the event is posted after that entry has started.
                    lists.remove(0);
                    isPlaying = false;
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                    playSoundList();
                    bus.post(new EventSoundOnCompletion());
                }
            });
            float volume = getSoundSystemVolume();
            mediaPlayer.setVolume(volume, volume);
            mediaPlayer.start();
        }
    }

    private void playSoundSystem(int sound) {
        soundPoolSystem.load(context, sound, 1);
        final float volume = getSoundSystemVolume();
        soundPoolSystem.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                soundPool.play(sampleId, volume, volume, 0, 0, 1);
            }
        });
    }

    private void stopAllSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Pending entries are dropped by replacing the list, and the idle flag lets the next
        // append start at once.
        soundPool.autoPause();
        lists = new ArrayList<>();
        isPlaying = false;
    }

    /**
     * An entry with a non-null url is played from that URI; otherwise resID is used as a raw
     * resource.
     */
    class SoundFile {
        Integer resID = -1;
        String url = null;
        public SoundFile(Integer resID) {
            this.resID = resID;
        }
        public SoundFile(String soundUrl){
            this.url = soundUrl;
        }
    }
}
