/*
 * Handles taps on rows of several adapters with one listener type, choosing the action from kind
 * and casting owner to the adapter that action expects. Kinds 0, 4 and 5 apply a theme background,
 * font or text background from the file at items[position] and ignore repeat taps on the selected
 * row; kinds 1, 2 and 6 add once and afterwards replace a single bow, pot or wrapper image on the
 * rlBouquet2 canvas; kind 3 picks a placed flower; kind 7 launches the bouquet editor; any other
 * value toggles a saved bouquet's selection. Most branches call the activity's resetSelection
 * first and end with notifyChanged on the owner, so the activity state changes before the rows are
 * refreshed.
 */
package app.ui;

import adapter.BaseAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import lantavan.flowerlanguage.flowerkeyandtheme.CreateBouquetActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.MyFlowerBouquetsActivity;
import lantavan.flowerlanguage.flowerkeyandtheme.R;

import app.gesture.BouquetImageView;

import util.BitmapUtils;

/**
 * Click listener for individual items in theme/bouquet adapters.
 *
 * <p>{@code kind} selects which of the adapters' click actions is performed.</p>
 */
public final class BouquetClickListener implements View.OnClickListener {

    /**
     * Adapter that created this listener; each branch casts it, so it must be the adapter type
     * that kind expects or onClick throws ClassCastException.
     */
    public final BaseAdapter owner;
    /**
     * Row index captured at bind time; it indexes the adapter's items or the activity's lists, so
     * those must still have that entry when the tap arrives.
     */
    public final int position;
    /**
     * Values 0 to 7 pick a case below; any other value, such as the 8 that BouquetAdapter passes,
     * takes the default branch.
     */
    public final int kind; // selects which click action is performed

    public BouquetClickListener(BaseAdapter owner, int position, int kind) {
        this.owner = owner;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: // theme click
                ThemeItemAdapter theme = (ThemeItemAdapter) owner;
                // Tapping the row that is already selected does nothing, so the same background
                // file is not decoded again.
                if (theme.selectedPosition != position) {
                    theme.selectedPosition = position;

                    // The gallery card gets the itemDeselect color and its inner frame 1dp margins
                    // on every side before the new theme background is applied.
                    theme.activity.binding.cardGalleryImg.
                           setCardBackgroundColor(theme.activity.getColor(R.color.itemDeselect));
                    // The cast assumes cardGalleryInner sits in a FrameLayout; the same params
                    // object is edited and set back so that the new margins are laid out.
                    FrameLayout.LayoutParams params=(FrameLayout.LayoutParams)theme.activity.binding.cardGalleryInner.getLayoutParams();
                    params.leftMargin=BitmapUtils.dpToPx(1);
                    params.rightMargin=BitmapUtils.dpToPx(1);
                    params.topMargin=BitmapUtils.dpToPx(1);
                    params.bottomMargin=BitmapUtils.dpToPx(1);
                    theme.activity.binding.cardGalleryInner.setLayoutParams(params);

                    theme.activity.resetSelection();
                    // BitmapFactory.decodeFile returns null when the file cannot be decoded; the
                    // result is wrapped as it is and becomes the canvas background.
                    Bitmap themeBitmap = BitmapFactory.decodeFile(theme.items.get(position));
                    final BitmapDrawable newBackground = new BitmapDrawable(theme.activity.getResources(), themeBitmap);
                    theme.activity.binding.rlBouquet2.setBackground(newBackground);
                    theme.notifyChanged();
                }
                break;

            case 1: { // bow row click
                ThemeItemAdapter t = (ThemeItemAdapter) owner;
                // Unlike kinds 0, 4 and 5 there is no check against the current selection, so
                // tapping the selected row still runs the whole branch.
                t.selectedPosition = position;
                // The bow view is a fixed 350 by 350 pixels.
                int size = 350;
                t.activity.resetSelection();
                // Any highlighted entry in letterAdapter is reset to -1 before the bow becomes the
                // selected sticker.
                if (t.activity.letterAdapter != null && t.activity.letterAdapter.selectedPosition != -1) {
                    t.activity.letterAdapter.setSelectedPosition(-1);
                }

                // The slot's view is created only once; bowAdded guards against adding a
                // second view for the same slot.
                if (!t.activity.bowAdded) {
                    String imagePath = t.items.get(position);
                    Bitmap image = BitmapFactory.decodeFile(imagePath);
                    // The new view becomes the activity's selectedSticker and is flagged isBow,
                    // which is how the loop below finds it on later taps.
                    t.activity.selectedSticker = new BouquetImageView(t.activity,t.activity.createStickerHost());
                    t.activity.selectedSticker.isBow = true;
                    t.activity.bowAdded = true;
                    t.activity.selectedSticker.setImageBitmap(image);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                    // Centers the view horizontally on the page and vertically inside canvasHeight;
                    // with a canvasWidth of 1080, leftMargin is 540 - 175 = 365.
                    params.leftMargin = t.activity.canvasWidth / 2 - params.width / 2;
                    // Integer math: with canvasHeight 1500 the top margin is (1500 - 350) / 2 =
                    // 575, and any odd remainder is dropped.
                    params.topMargin = (t.activity.canvasHeight - params.height) / 2;
                    t.activity.selectedSticker.setLayoutParams(params);
                    // Added to rlBouquet2 and raised to the front so it draws above the views
                    // already on the canvas.
                    t.activity.binding.rlBouquet2.addView(t.activity.selectedSticker);
                    t.activity.selectedSticker.bringToFront();
                    t.activity.selectedSticker.showControls();

                    // The bow's side row is revealed and shows the same decoded image with the
                    // stSelect card color.
                    t.activity.binding.rlBow.setVisibility(View.VISIBLE);
                    t.activity.binding.imgBow.setImageBitmap(image);
                    t.activity.binding.cardBow.setCardBackgroundColor(t.activity.getColor(R.color.stSelect));

                    // Empty state and list height are recalculated only here, when the bow is
                    // first added.
                    t.activity.updateEmptyState();
                    t.activity.updateListHeight();
                }

                // This runs after a first add too, so the new view is set twice, once with image
                // and once here with a fresh decode of the same file.
                Bitmap bitmap = BitmapFactory.decodeFile(t.items.get(position));
                // Every child is cast to BouquetImageView; a child of another type throws
                // ClassCastException, which is caught and printed, and the loop moves on to the
                // next child.
                for (int i = 0; i < t.activity.binding.rlBouquet2.getChildCount(); i++) {
                    try {
                        BouquetImageView iv = (BouquetImageView) t.activity.binding.rlBouquet2.getChildAt(i);
                        if (iv.isBow) {
                            // Each child flagged isBow gets the new image, so tapping another bow
                            // row swaps the picture without adding a second view.
                            iv.setImageBitmap(bitmap);
                            iv.bringToFront();
                            iv.showControls();
                            t.activity.binding.imgBow.setImageBitmap(bitmap);
                            t.activity.binding.cardBow.setCardBackgroundColor(t.activity.getColor(R.color.stSelect));
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                // The refresh comes last, after the canvas and the side row already show the
                // chosen image.
                t.notifyChanged();
                break;
            }

            // Same flow as the bow branch, with potAdded, isPot and the pot side row in place of
            // their bow counterparts; the pot view is also 350 pixels square.
            case 2: { // pot row click
                ThemeItemAdapter t = (ThemeItemAdapter) owner;
                t.selectedPosition = position;
                int size = 350;
                t.activity.resetSelection();
                if (t.activity.letterAdapter != null && t.activity.letterAdapter.selectedPosition != -1) {
                    t.activity.letterAdapter.setSelectedPosition(-1);
                }

                // potAdded keeps the canvas to one pot view; later taps only replace its image in
                // the loop below.
                if (!t.activity.potAdded) {
                    String imagePath = t.items.get(position);
                    Bitmap image = BitmapFactory.decodeFile(imagePath);
                    t.activity.selectedSticker = new BouquetImageView(t.activity,t.activity.createStickerHost());
                    t.activity.selectedSticker.isPot = true;
                    t.activity.potAdded = true;
                    t.activity.selectedSticker.setImageBitmap(image);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                    // Example: canvasWidth 1080 gives 540 - 175 = 365, the same placement as the
                    // bow.
                    params.leftMargin = t.activity.canvasWidth / 2 - params.width / 2;
                    params.topMargin = (t.activity.canvasHeight - params.height) / 2;
                    t.activity.selectedSticker.setLayoutParams(params);
                    t.activity.binding.rlBouquet2.addView(t.activity.selectedSticker);
                    t.activity.selectedSticker.bringToFront();
                    t.activity.selectedSticker.showControls();

                    t.activity.binding.rlPot.setVisibility(View.VISIBLE);
                    t.activity.binding.imgPot.setImageBitmap(image);
                    t.activity.binding.cardPot.setCardBackgroundColor(t.activity.getColor(R.color.stSelect));

                    t.activity.updateEmptyState();
                    t.activity.updateListHeight();
                }

                Bitmap bitmap = BitmapFactory.decodeFile(t.items.get(position));
                // Children that are not BouquetImageView fail the cast and are skipped after the
                // stack trace is printed.
                for (int i = 0; i < t.activity.binding.rlBouquet2.getChildCount(); i++) {
                    try {
                        BouquetImageView iv = (BouquetImageView) t.activity.binding.rlBouquet2.getChildAt(i);
                        // Only the view flagged isPot is updated, so the bow and wrapper views
                        // keep their images.
                        if (iv.isPot) {
                            iv.setImageBitmap(bitmap);
                            iv.bringToFront();
                            iv.showControls();
                            t.activity.binding.imgPot.setImageBitmap(bitmap);
                            t.activity.binding.cardPot.setCardBackgroundColor(t.activity.getColor(R.color.stSelect));
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                t.notifyChanged();
                break;
            }

            case 3: { // placed flower selection click
                // Here owner is a LetterAdapter, whose activity is a CreateBouquetActivity holding
                // the placedFlowers list.
                LetterAdapter t = (LetterAdapter) owner;
                // Repeat taps on the selected row are ignored.
                if (t.selectedPosition != position) {
                    t.selectedPosition = position;
                    CreateBouquetActivity act = t.activity;
                    act.resetSelection();
                    // Bring the corresponding flower to front
                    if (act.placedFlowers.size() > position) {
                        act.selectedSticker = act.placedFlowers.get(position);
                        act.selectedSticker.showControls();
                        act.selectedSticker.bringToFront();
                    }
                    t.notifyChanged();
                }
                break;
            }
            case 4: { // font click
                ThemeItemAdapter t = (ThemeItemAdapter) owner;
                if (t.selectedPosition != position) {
                    t.selectedPosition = position;
                    t.activity.resetSelection();
                    // For this adapter items hold font file paths; Typeface.createFromFile loads
                    // the face from that path and it replaces the tag text's typeface.
                    String fontPath = t.items.get(position);
                    t.activity.binding.txtTagText.setTypeface(Typeface.createFromFile(fontPath));
                    t.notifyChanged();
                }
                break;
            }

            case 5: { // text background click
                ThemeItemAdapter t = (ThemeItemAdapter) owner;
                if (t.selectedPosition != position) {
                    t.selectedPosition = position;
                    t.activity.resetSelection();
                    // Runs only when the row changes, so a repeat tap does not decode and scale
                    // the file again.
                    Bitmap bg = BitmapFactory.decodeFile(t.items.get(position));
                    // The decoded background is scaled with tagWidth and tagHeight before
                    // it is applied to the text.
                    Bitmap normalized = BitmapUtils.scaleBitmap(bg, t.activity.tagWidth, t.activity.tagHeight);
                    t.activity.binding.txtTagText.setBackgroundBitmap(normalized);
                    t.notifyChanged();
                }
                break;
            }

            // Same add-once-then-replace flow as the bow and pot branches, tracked with
            // wrapperAdded and isWrapper.
            case 6: { // wrapper row click
                ThemeItemAdapter t = (ThemeItemAdapter) owner;
                t.selectedPosition = position;
                // The wrapper is sized by maxImageWidth instead of the fixed 350 of the bow and pot.
                int size = t.activity.maxImageWidth;
                t.activity.resetSelection();
                if (t.activity.letterAdapter != null && t.activity.letterAdapter.selectedPosition != -1) {
                    t.activity.letterAdapter.setSelectedPosition(-1);
                }

                if (!t.activity.wrapperAdded) {
                    String imagePath = t.items.get(position);
                    Bitmap image = BitmapFactory.decodeFile(imagePath);
                    t.activity.selectedSticker = new BouquetImageView(t.activity,t.activity.createStickerHost());
                    t.activity.selectedSticker.isWrapper = true;
                    t.activity.wrapperAdded = true;
                    t.activity.selectedSticker.setImageBitmap(image);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
                    // Example: with maxImageWidth 900 and canvasWidth 1080, leftMargin is 540 -
                    // 450 = 90; with canvasHeight 1500 the top margin is (1500 - 900) / 2 = 300.
                    params.leftMargin = t.activity.canvasWidth / 2 - params.width / 2;
                    params.topMargin = (t.activity.canvasHeight - params.height) / 2;
                    t.activity.selectedSticker.setLayoutParams(params);
                    t.activity.binding.rlBouquet2.addView(t.activity.selectedSticker);
                    t.activity.selectedSticker.bringToFront();
                    t.activity.selectedSticker.showControls();

                    t.activity.binding.rlWrapper.setVisibility(View.VISIBLE);
                    t.activity.binding.imgWrapper.setImageBitmap(image);
                    t.activity.binding.cardWrapper.setCardBackgroundColor(t.activity.getColor(R.color.stSelect));

                    t.activity.updateEmptyState();
                    t.activity.updateListHeight();
                }

                Bitmap bitmap = BitmapFactory.decodeFile(t.items.get(position));
                for (int i = 0; i < t.activity.binding.rlBouquet2.getChildCount(); i++) {
                    try {
                        BouquetImageView iv = (BouquetImageView) t.activity.binding.rlBouquet2.getChildAt(i);
                        // Only the view flagged isWrapper is updated, leaving any bow or pot view
                        // untouched.
                        if (iv.isWrapper) {
                            iv.setImageBitmap(bitmap);
                            iv.bringToFront();
                            iv.showControls();
                            t.activity.binding.imgWrapper.setImageBitmap(bitmap);
                            t.activity.binding.cardWrapper.setCardBackgroundColor(t.activity.getColor(R.color.stSelect));
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
                t.notifyChanged();
                break;
            }

            case 7: { // flower theme click
                FlowerThemeAdapter t = (FlowerThemeAdapter) owner;
                // The tapped row's position is passed to CreateBouquetActivity as the
                // selectedTheme extra.
                Intent intent = new Intent(t.activity, CreateBouquetActivity.class);
                intent.putExtra("selectedTheme", position);
                // Handler() binds to the current thread's Looper, the main thread since onClick
                // runs there; the LaunchRunnable built with the owner, code 1 and the intent runs
                // about 30 ms later.
                new Handler().postDelayed(new LaunchRunnable(t, 1, intent), 30);
                break;
            }

            default: { // my bouquets item selection toggle
                // Reached with kind 8 from BouquetAdapter, and with any other value not listed
                // above.
                BouquetAdapter t = (BouquetAdapter) owner;
                MyFlowerBouquetsActivity act = t.activity;
                // Flips the flag for this position; the count then moves in the direction of the
                // new value.
                act.selectedFlags.set(position, !act.selectedFlags.get(position));
                // Example: a false flag with selectedCount 2 becomes true and 3, and a second tap
                // restores false and 2, so the count tracks the number of true flags as long as
                // both start in step.
                act.selectedCount = act.selectedFlags.get(position) ? (act.selectedCount + 1) : (act.selectedCount - 1);
                // The activity updates its selection views before the adapter refreshes the rows
                // with the new icons.
                act.updateSelectionViews();
                t.notifyChanged();
                break;
            }
        }
    }
}
