/*
 * Dispatches clicks from many buttons of CreateBouquetActivity through one class. Each instance
 * carries a fixed index, and onClick switches on it to pick one action. Most indexes type a letter
 * by handing the bound key's text and image string to addLetterFlower. The others toggle letter
 * and symbol layouts, flip between the two symbol pages, turn looping background music on or off
 * and save that choice, start a background job behind the wait dialog, and close the decoration
 * panels to bring the keyboard back. Every change lands on the activity's fields and view binding;
 * the listener keeps no state of its own.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import util.BitmapUtils;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BouquetControlListener implements View.OnClickListener {
    /**
     * Every branch reads or writes this activity's flags, binding views, player, adapter or
     * dialog.
     */
    public final CreateBouquetActivity activity;
    /**
     * Set once per button; a listener built with index 14 runs the background job whichever view
     * it is attached to.
     */
    public final int index;

    public BouquetControlListener(CreateBouquetActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any index not listed here, including negatives and values above 28, falls to the default
        // branch and types btnN.
        switch (index) {
            case 0:
                // The old value is read once, so !symbolMode is the new mode in both branches and
                // matches the flag just stored.
                boolean symbolMode = activity.isSymbolMode;
                if (!symbolMode) {
                    activity.isSymbolMode = true;
                    activity.setSymbolMode(!symbolMode);
                    // The label names the layout a further tap leads to: ABC while symbols show,
                    // ?123 while letters show.
                    activity.binding.btnCharSym.setText("ABC");
                    return;
                }
                activity.isSymbolMode = false;
                // Mirrors the branch above: the flag becomes false and setSymbolMode receives
                // false.
                activity.setSymbolMode(!symbolMode);
                activity.binding.btnCharSym.setText("?123");
                return;
            case 1:
                // Flips the flag. On the second symbol page the letter and first symbol rows go
                // and the second symbol rows with their two extra keys show; otherwise only the
                // first symbol rows show.
                boolean secondPage = !activity.isSecondSymbolPage;
                activity.isSecondSymbolPage = secondPage;
                if (secondPage) {
                    // GONE rows take up no layout space.
                    activity.binding.llChar1.setVisibility(View.GONE);
                    activity.binding.llChar2.setVisibility(View.GONE);
                    activity.binding.btnShift.setVisibility(View.GONE);
                    activity.binding.llSymbol1.setVisibility(View.GONE);
                    activity.binding.llSymbol11.setVisibility(View.GONE);
                    // On the second page this key reads ?123, leading back; on the first page it
                    // reads =\<, leading onward.
                    activity.binding.btnSymbol2.setText("?123");
                    activity.binding.llSymbol2.setVisibility(View.VISIBLE);
                    activity.binding.llSymbol22.setVisibility(View.VISIBLE);
                    activity.binding.btnSqStB.setVisibility(View.VISIBLE);
                    activity.binding.btnBacktick.setVisibility(View.VISIBLE);
                    return;
                }
                // Letter rows and shift are hidden on both pages; the two branches differ only in
                // which symbol rows and extra keys show.
                activity.binding.llChar1.setVisibility(View.GONE);
                activity.binding.llChar2.setVisibility(View.GONE);
                activity.binding.btnShift.setVisibility(View.GONE);
                activity.binding.llSymbol1.setVisibility(View.VISIBLE);
                activity.binding.llSymbol11.setVisibility(View.VISIBLE);
                activity.binding.btnSymbol2.setText("=\\<");
                activity.binding.llSymbol2.setVisibility(View.GONE);
                activity.binding.llSymbol22.setVisibility(View.GONE);
                activity.binding.btnSqStB.setVisibility(View.GONE);
                activity.binding.btnBacktick.setVisibility(View.GONE);
                return;
            // Letter keys pass the key's shown text and its image string; what is added to the
            // bouquet is decided by addLetterFlower.
            case 2:
                activity.addLetterFlower(
                        activity.binding.btnQ.getText(),
                        activity.binding.btnQ.getImageStr());
                return;
            // Flips isMusicOn, saves the new value as the boolean isMusic in the isMusic
            // preferences file, swaps the icon, then stops or starts the player.
            case 3:
                if (activity.isMusicOn) {
                    activity.isMusicOn = false;
                    (BitmapUtils.editor = BitmapUtils.appContext
                            .getSharedPreferences("isMusic", Context.MODE_PRIVATE).edit())
                            .putBoolean("isMusic", false);
                    // commit writes synchronously on the click thread before returning; the editor
                    // is kept in the shared BitmapUtils.editor field and replaced on each toggle.
                    BitmapUtils.editor.commit();
                    activity.binding.btnMusic.setImageResource(R.drawable.music_off);
                    MediaPlayer mediaPlayer = activity.soundPlayer;
                    // The player is null when music never started; stop runs only while it is
                    // playing, and release plus the null reference let the on branch build a fresh
                    // player next time.
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            activity.soundPlayer.stop();
                        }
                        activity.soundPlayer.release();
                        activity.soundPlayer = null;
                    }
                } else {
                    activity.isMusicOn = true;
                    (BitmapUtils.editor = BitmapUtils.appContext
                            .getSharedPreferences("isMusic", Context.MODE_PRIVATE).edit())
                            .putBoolean("isMusic", true);
                    BitmapUtils.editor.commit();
                    activity.binding.btnMusic.setImageResource(R.drawable.music_on);
                    MediaPlayer player = activity.soundPlayer;
                    // A player is created only when none is held, so a held player is reused;
                    // create hands it back prepared, ready for start.
                    if (player == null) {
                        activity.soundPlayer =
                                MediaPlayer.create(activity, R.raw.flower_sound);
                        // Looping makes the track repeat until the off branch stops it.
                        activity.soundPlayer.setLooping(true);
                        player = activity.soundPlayer;
                    }
                    // start runs on both paths, for a newly made player or one already held.
                    player.start();
                }
                return;
            // Index 3 is the music toggle, so letter indexes skip it: Q is 2, W is 4.
            case 4:
                activity.addLetterFlower(
                        activity.binding.btnW.getText(),
                        activity.binding.btnW.getImageStr());
                return;
            case 5:
                activity.addLetterFlower(
                        activity.binding.btnE.getText(),
                        activity.binding.btnE.getImageStr());
                return;
            case 6:
                activity.addLetterFlower(
                        activity.binding.btnR.getText(),
                        activity.binding.btnR.getImageStr());
                return;
            case 7:
                activity.addLetterFlower(
                        activity.binding.btnT.getText(),
                        activity.binding.btnT.getImageStr());
                return;
            case 8:
                activity.addLetterFlower(
                        activity.binding.btnY.getText(),
                        activity.binding.btnY.getImageStr());
                return;
            case 9:
                activity.addLetterFlower(
                        activity.binding.btnU.getText(),
                        activity.binding.btnU.getImageStr());
                return;
            case 10:
                activity.addLetterFlower(
                        activity.binding.btnI.getText(),
                        activity.binding.btnI.getImageStr());
                return;
            case 11:
                activity.addLetterFlower(
                        activity.binding.btnO.getText(),
                        activity.binding.btnO.getImageStr());
                return;
            case 12:
                activity.addLetterFlower(
                        activity.binding.btnP.getText(),
                        activity.binding.btnP.getImageStr());
                return;
            // A is 13 and 14 is the background job, so S continues the row at 15.
            case 13:
                activity.addLetterFlower(
                        activity.binding.btnA.getText(),
                        activity.binding.btnA.getImageStr());
                return;
            // Clears any sticker selection and adapter highlight, shows the wait dialog, posts
            // BouquetUiRunnable with 1 to the UI thread, and queues BackgroundTask then
            // ResultTask.
            case 14:
                activity.resetSelection();
                // -1 marks no selected row; the adapter is told only when a row is selected, and a
                // null adapter is skipped.
                if (activity.letterAdapter != null && activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                // A new single-thread executor per tap runs its tasks one at a time in submit
                // order, so ResultTask starts only once BackgroundTask is done.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                // The dialog is shown on the click thread before any task is queued, so it is up
                // before the job can begin.
                activity.waitDialog.show();
                activity.runOnUiThread(new BouquetUiRunnable(
                        activity, 1));
                // The Future of BackgroundTask is handed to ResultTask, linking the second task to
                // the first one's outcome.
                Future backgroundResult = executor.submit(new BackgroundTask(
                        activity, 0));
                executor.submit(new ResultTask(
                        activity, backgroundResult, 1));
                // Both tasks are queued, so shutdown lets them run and then ends the thread.
                executor.shutdown();
                return;
            case 15:
                activity.addLetterFlower(
                        activity.binding.btnS.getText(),
                        activity.binding.btnS.getImageStr());
                return;
            case 16:
                activity.addLetterFlower(
                        activity.binding.btnD.getText(),
                        activity.binding.btnD.getImageStr());
                return;
            case 17:
                activity.addLetterFlower(
                        activity.binding.btnF.getText(),
                        activity.binding.btnF.getImageStr());
                return;
            case 18:
                activity.addLetterFlower(
                        activity.binding.btnG.getText(),
                        activity.binding.btnG.getImageStr());
                return;
            case 19:
                activity.addLetterFlower(
                        activity.binding.btnH.getText(),
                        activity.binding.btnH.getImageStr());
                return;
            case 20:
                activity.addLetterFlower(
                        activity.binding.btnJ.getText(),
                        activity.binding.btnJ.getImageStr());
                return;
            case 21:
                activity.addLetterFlower(
                        activity.binding.btnK.getText(),
                        activity.binding.btnK.getImageStr());
                return;
            case 22:
                activity.addLetterFlower(
                        activity.binding.btnL.getText(),
                        activity.binding.btnL.getImageStr());
                return;
            // After L at 22 the bottom row starts: Z is 23 and X is 24; 25 is the keyboard action,
            // and C resumes at 26.
            case 23:
                activity.addLetterFlower(
                        activity.binding.btnZ.getText(),
                        activity.binding.btnZ.getImageStr());
                return;
            case 24:
                activity.addLetterFlower(
                        activity.binding.btnX.getText(),
                        activity.binding.btnX.getImageStr());
                return;
            // Closes each open decoration panel (tag, wrapper, bow, background, pot), restoring
            // its button's unpressed icon and hiding its divider, then clears selection and
            // reopens the keyboard.
            case 25:
                if (activity.binding.conTag
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conTag.setVisibility(View.GONE);
                    activity.binding.btnTag
                            .setImageResource(R.drawable.tag_unpress);
                    activity.binding.imgDivTag.setVisibility(View.GONE);
                }
                // Each panel is tested on its own, so any number of open panels close in one tap.
                if (activity.binding.conWrapper
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conWrapper.setVisibility(View.GONE);
                    activity.binding.btnWrapper
                            .setImageResource(R.drawable.wrapper_unpress);
                    activity.binding.imgDivWrap.setVisibility(View.GONE);
                }
                if (activity.binding.conBow
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conBow.setVisibility(View.GONE);
                    activity.binding.btnBow
                            .setImageResource(R.drawable.bow_unpress);
                    activity.binding.imgDivBow.setVisibility(View.GONE);
                }
                if (activity.binding.conBgImage
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conBgImage.setVisibility(View.GONE);
                    activity.binding.btnBgImage
                            .setImageResource(R.drawable.bg_unpress);
                    activity.binding.imgDivBg.setVisibility(View.GONE);
                }
                if (activity.binding.conPot
                        .getVisibility() == View.VISIBLE) {
                    activity.binding.conPot.setVisibility(View.GONE);
                    activity.binding.btnPot
                            .setImageResource(R.drawable.pot_unpress);
                    activity.binding.imgDivPot.setVisibility(View.GONE);
                }
                activity.resetSelection();
                if (activity.letterAdapter != null && activity.letterAdapter.selectedPosition != -1) {
                    activity.letterAdapter.setSelectedPosition(-1);
                }
                // The keyboard reopens only from GONE; a keyboard that is INVISIBLE is left
                // unchanged.
                if (activity.binding.llKeyboard
                        .getVisibility() == View.GONE) {
                    activity.binding.llKeyboard
                            .setVisibility(View.VISIBLE);
                    activity.binding.btnKeyboard
                            .setImageResource(R.drawable.keyboard_press);
                    activity.binding.imgDivKeyboard.setVisibility(View.VISIBLE);
                }
                return;
            case 26:
                activity.addLetterFlower(
                        activity.binding.btnC.getText(),
                        activity.binding.btnC.getImageStr());
                return;
            case 27:
                activity.addLetterFlower(
                        activity.binding.btnV.getText(),
                        activity.binding.btnV.getImageStr());
                return;
            // B at 28 is the last numbered case; N has no case and is reached by default.
            case 28:
                activity.addLetterFlower(
                        activity.binding.btnB.getText(),
                        activity.binding.btnB.getImageStr());
                return;
            default:
                activity.addLetterFlower(
                        activity.binding.btnN.getText(),
                        activity.binding.btnN.getImageStr());
                return;
        }
    }
}
