package common;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.google.android.gms.internal.measurement.p3_2;
import com.lorvoro.telugu101.R;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Plays the click, success and letter sounds from the raw resources, only while enabled. A sound
 * is loaded on its first use and plays once its load completes.
 */
public final class SoundPlayer implements SoundPool.OnLoadCompleteListener {
    public boolean enabled = true;
    public final Context context;
    public final p3_2 repository;
    public final SoundPool soundPool;
    /** Sound ids by raw resource id. */
    public final HashMap<Integer, Integer> soundIds = new HashMap<>();
    public final HashSet<Integer> loadedSounds = new HashSet<>();
    public final HashSet<Integer> pendingSounds = new HashSet<>();

    public SoundPlayer(Context context, p3_2 repository) {
        this.context = context;
        this.repository = repository;
        this.soundPool = new SoundPool.Builder().setMaxStreams(2)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build())
                .build();
        this.soundPool.setOnLoadCompleteListener(this);
    }

    public final void playClick() {
        play(R.raw.click);
    }

    public final void playSuccess() {
        play(R.raw.v2_success);
    }

    /**
     * Plays the letter's sound, raw/<category>_<letter>, or raw/<category>_<letter>_<accent> for
     * an accent. A letter without a sound plays nothing.
     */
    public final void playLetter(String category, String letter, String accent, boolean fromUser) {
        String name = category + "_" + letter + (accent == null ? "" : "_" + accent);
        int resId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (resId != 0) {
            play(resId);
        }
    }

    public final void play(int resId) {
        if (!enabled) {
            return;
        }
        Integer soundId = soundIds.get(resId);
        if (soundId == null) {
            soundId = soundPool.load(context, resId, 1);
            soundIds.put(resId, soundId);
        }
        if (loadedSounds.contains(soundId)) {
            soundPool.play(soundId, 1f, 1f, 1, 0, 1f);
        } else {
            pendingSounds.add(soundId);
        }
    }

    @Override
    public final void onLoadComplete(SoundPool pool, int soundId, int status) {
        if (status == 0) {
            loadedSounds.add(soundId);
            if (pendingSounds.remove(soundId)) {
                pool.play(soundId, 1f, 1f, 1, 0, 1f);
            }
        }
    }
}
