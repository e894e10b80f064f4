package binding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import lantavan.flowerlanguage.flowerkeyandtheme.R;

/**
 * Views of one picture row of the editor's lists: a root, two nested cards and the picture. The
 * same class holds the item_bg_image (classId 0) and item_tag (classId 2) rows, which
 * ThemeItemAdapter builds itself, and the item_image rows of the wrapper, bow and pot lists, which
 * inflate builds. In item_image firstCard is the outer card and secondCard the inner one.
 * classId only tells which layout a caller built it from; it is not kept.
 */
public final class ItemBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ImageView image;

  /**
   * classId is not stored; only the four views are kept.
   */
  public ItemBinding(@NonNull RelativeLayout root, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull ImageView image, int classId) {
    this.root = root;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.image = image;
  }

  /**
   * Inflates item_image without a parent. Fails with NullPointerException naming the first missing
   * view if a required id is absent.
   */
  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.item_image, null, false);
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so the throw
    // below reports the first missing one. Success returns from inside the block.
    missingId: {
      id = R.id.cardItemSelect;
      CardView cardItemSelect = ViewFinder.findChildViewById(rootView, id);
      if (cardItemSelect == null) {
        break missingId;
      }

      id = R.id.cardItemInner;
      CardView cardItemInner = ViewFinder.findChildViewById(rootView, id);
      if (cardItemInner == null) {
        break missingId;
      }

      id = R.id.imageItem;
      ImageView imageItem = ViewFinder.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      // 1 marks item_image, next to 0 for item_bg_image and 2 for item_tag. item_image's root must
      // be a RelativeLayout, or the cast throws.
      return new ItemBinding((RelativeLayout) rootView, cardItemSelect, cardItemInner, imageItem, 1);
    }
    // Reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
