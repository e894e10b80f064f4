package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import util.BitmapUtils;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Routes clicks from the bouquet control keys; the index picks one fixed action, so each view must
 * be built with the index matching its key.
 */
public final class BouquetControlListener implements View.OnClickListener {
    public final CreateBouquetActivity activity;
    public final int index;

    public BouquetControlListener(CreateBouquetActivity activity, int i) {
        this.index = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        CreateBouquetActivity bouquetActivity = this.activity;
        // Any index not listed here, including negatives and values above 28, falls to the default
        // branch and types btnN.
        switch (i) {
            case 0:
                // The flag is read before it is flipped, so setSymbolMode always gets the new
                // state, and the label shows the mode a second tap would switch to.
                boolean symbolMode = bouquetActivity.isSymbolMode;
                if (!symbolMode) {
                    bouquetActivity.isSymbolMode = true;
                    bouquetActivity.setSymbolMode(!symbolMode);
                    bouquetActivity.binding.btnCharSym.setText("ABC");
                    return;
                }
                bouquetActivity.isSymbolMode = false;
                bouquetActivity.setSymbolMode(!symbolMode);
                bouquetActivity.binding.btnCharSym.setText("?123");
                return;
            case 1:
                // XOR with true flips the flag. When hidden, the letter and first symbol rows go
                // and the four extra symbol rows show; otherwise only the first symbol rows show.
                boolean hidden = bouquetActivity.isKeyboardHidden ^ true;
                bouquetActivity.isKeyboardHidden = hidden;
                if (hidden) {
                    // 8 is View.GONE and 0 is View.VISIBLE, so hidden rows take up no layout
                    // space.
                    bouquetActivity.binding.llChar1.setVisibility(8);
                    bouquetActivity.binding.llChar2.setVisibility(8);
                    bouquetActivity.binding.btnShift.setVisibility(8);
                    bouquetActivity.binding.llSymbol1.setVisibility(8);
                    bouquetActivity.binding.llSymbol11.setVisibility(8);
                    bouquetActivity.binding.btnSymbol2.setText("?123");
                    bouquetActivity.binding.llSymbol2.setVisibility(0);
                    bouquetActivity.binding.llSymbol22.setVisibility(0);
                    bouquetActivity.binding.btnSqStB.setVisibility(0);
                    bouquetActivity.binding.btnBacktick.setVisibility(0);
                    return;
                }
                // Letter rows stay gone in both states, so this branch never brings the letters
                // back.
                bouquetActivity.binding.llChar1.setVisibility(8);
                bouquetActivity.binding.llChar2.setVisibility(8);
                bouquetActivity.binding.btnShift.setVisibility(8);
                bouquetActivity.binding.llSymbol1.setVisibility(0);
                bouquetActivity.binding.llSymbol11.setVisibility(0);
                bouquetActivity.binding.btnSymbol2.setText("=\\<");
                bouquetActivity.binding.llSymbol2.setVisibility(8);
                bouquetActivity.binding.llSymbol22.setVisibility(8);
                bouquetActivity.binding.btnSqStB.setVisibility(8);
                bouquetActivity.binding.btnBacktick.setVisibility(8);
                return;
            case 2:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnQ.getText(),
                        bouquetActivity.binding.btnQ.getImageStr());
                return;
            case 3:
                // The pref is committed synchronously before the player changes, so the stored
                // state matches the button even if playback fails.
                if (bouquetActivity.isMusicOn) {
                    bouquetActivity.isMusicOn = false;
                    (BitmapUtils.editor = BitmapUtils.context
                            .getSharedPreferences("isMusic", 0).edit())
                            .putBoolean("isMusic", false);
                    BitmapUtils.editor.commit();
                    bouquetActivity.binding.btnMusic.setImageResource(R.drawable.music_off);
                    MediaPlayer mediaPlayer = bouquetActivity.soundPlayer;
                    // stop is only legal while playing, and release frees the native player;
                    // nulling the field lets the "on" branch create a fresh one.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            bouquetActivity.soundPlayer.stop();
                        }
                        bouquetActivity.soundPlayer.release();
                        bouquetActivity.soundPlayer = null;
                    }
                } else {
                    bouquetActivity.isMusicOn = true;
                    (BitmapUtils.editor = BitmapUtils.context
                            .getSharedPreferences("isMusic", 0).edit())
                            .putBoolean("isMusic", true);
                    BitmapUtils.editor.commit();
                    bouquetActivity.binding.btnMusic.setImageResource(R.drawable.music_on);
                    MediaPlayer mediaPlayer2 = bouquetActivity.soundPlayer;
                    // Reuses a player that still exists and creates a looping one only when the
                    // field is null, so repeated "on" taps do not leak players.
                    if (mediaPlayer2 == null) {
                        bouquetActivity.soundPlayer =
                                MediaPlayer.create(bouquetActivity, R.raw.flower_sound);
                        bouquetActivity.soundPlayer.setLooping(true);
                        mediaPlayer2 = bouquetActivity.soundPlayer;
                    }
                    mediaPlayer2.start();
                }
                return;
            case 4:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnW.getText(),
                        bouquetActivity.binding.btnW.getImageStr());
                return;
            case 5:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnE.getText(),
                        bouquetActivity.binding.btnE.getImageStr());
                return;
            case 6:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnR.getText(),
                        bouquetActivity.binding.btnR.getImageStr());
                return;
            case 7:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnT.getText(),
                        bouquetActivity.binding.btnT.getImageStr());
                return;
            case 8:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnY.getText(),
                        bouquetActivity.binding.btnY.getImageStr());
                return;
            case 9:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnU.getText(),
                        bouquetActivity.binding.btnU.getImageStr());
                return;
            case 10:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnI.getText(),
                        bouquetActivity.binding.btnI.getImageStr());
                return;
            case 11:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnO.getText(),
                        bouquetActivity.binding.btnO.getImageStr());
                return;
            case 12:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnP.getText(),
                        bouquetActivity.binding.btnP.getImageStr());
                return;
            case 13:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnA.getText(),
                        bouquetActivity.binding.btnA.getImageStr());
                return;
            case 14:
                // This read of defaultFlowerWidth is never used.
                int i2 = CreateBouquetActivity.defaultFlowerWidth;
                bouquetActivity.resetSelection();
                SlotSelectionController itemSelector = bouquetActivity.letterAdapter;
                // -1 means nothing is selected, so the adapter is cleared only when it holds a
                // selection.
                if (itemSelector != null && itemSelector.selectedPosition != -1) {
                    itemSelector.setSelectedPosition(-1);
                }
                // A single-thread executor runs its tasks in order, so ResultTask starts only
                // after BackgroundTask finishes and can wait on its Future without blocking the UI
                // thread.
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                // The wait dialog is shown before the work is queued, so the user cannot interact
                // while it runs.
                bouquetActivity.waitDialog.show();
                bouquetActivity.runOnUiThread(new BouquetUiRunnable(
                        bouquetActivity, 1));
                Future submit = newSingleThreadExecutor.submit(new BackgroundTask(
                        bouquetActivity, 0));
                newSingleThreadExecutor.submit(new ResultTask(
                        bouquetActivity, submit, 1));
                // Both tasks are queued, so shutdown lets them run and then ends the thread.
                newSingleThreadExecutor.shutdown();
                return;
            case 15:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnS.getText(),
                        bouquetActivity.binding.btnS.getImageStr());
                return;
            case 16:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnD.getText(),
                        bouquetActivity.binding.btnD.getImageStr());
                return;
            case 17:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnF.getText(),
                        bouquetActivity.binding.btnF.getImageStr());
                return;
            case 18:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnG.getText(),
                        bouquetActivity.binding.btnG.getImageStr());
                return;
            case 19:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnH.getText(),
                        bouquetActivity.binding.btnH.getImageStr());
                return;
            case 20:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnJ.getText(),
                        bouquetActivity.binding.btnJ.getImageStr());
                return;
            case 21:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnK.getText(),
                        bouquetActivity.binding.btnK.getImageStr());
                return;
            case 22:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnL.getText(),
                        bouquetActivity.binding.btnL.getImageStr());
                return;
            case 23:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnZ.getText(),
                        bouquetActivity.binding.btnZ.getImageStr());
                return;
            case 24:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnX.getText(),
                        bouquetActivity.binding.btnX.getImageStr());
                return;
            case 25:
                // Closes each other panel that is open and resets its button and indicator, so at
                // most the keyboard panel ends up open.
                if (bouquetActivity.binding.conTag
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conTag.setVisibility(8);
                    bouquetActivity.binding.btnTag
                            .setImageResource(R.drawable.tag_unpress);
                    bouquetActivity.binding.imgDivTag.setVisibility(8);
                }
                if (bouquetActivity.binding.conWrapper
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conWrapper.setVisibility(8);
                    bouquetActivity.binding.btnWrapper
                            .setImageResource(R.drawable.wrapper_unpress);
                    bouquetActivity.binding.imgDivWrap.setVisibility(8);
                }
                if (bouquetActivity.binding.conBow
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conBow.setVisibility(8);
                    bouquetActivity.binding.btnBow
                            .setImageResource(R.drawable.bow_unpress);
                    bouquetActivity.binding.imgDivBow.setVisibility(8);
                }
                if (bouquetActivity.binding.conBgImage
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conBgImage.setVisibility(8);
                    bouquetActivity.binding.btnBgImage
                            .setImageResource(R.drawable.bg_unpress);
                    bouquetActivity.binding.imgDivBg.setVisibility(8);
                }
                if (bouquetActivity.binding.conPot
                        .getVisibility() == 0) {
                    bouquetActivity.binding.conPot.setVisibility(8);
                    bouquetActivity.binding.btnPot
                            .setImageResource(R.drawable.pot_unpress);
                    bouquetActivity.binding.imgDivPot.setVisibility(8);
                }
                bouquetActivity.resetSelection();
                SlotSelectionController itemSelector2 = bouquetActivity.letterAdapter;
                if (itemSelector2 != null && itemSelector2.selectedPosition != -1) {
                    itemSelector2.setSelectedPosition(-1);
                }
                // Opens the keyboard panel only when it is GONE; a second tap leaves it open.
                if (bouquetActivity.binding.llKeyboard
                        .getVisibility() == 8) {
                    bouquetActivity.binding.llKeyboard
                            .setVisibility(0);
                    bouquetActivity.binding.btnKeyboard
                            .setImageResource(R.drawable.keyboard_press);
                    bouquetActivity.binding.imgDivKeyboard.setVisibility(0);
                    return;
                }
                return;
            case 26:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnC.getText(),
                        bouquetActivity.binding.btnC.getImageStr());
                return;
            case 27:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnV.getText(),
                        bouquetActivity.binding.btnV.getImageStr());
                return;
            case 28:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnB.getText(),
                        bouquetActivity.binding.btnB.getImageStr());
                return;
            default:
                bouquetActivity.addLetterFlower(
                        bouquetActivity.binding.btnN.getText(),
                        bouquetActivity.binding.btnN.getImageStr());
                return;
        }
    }
}
