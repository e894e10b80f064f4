/*
 * Holds typed references to the views of the activity_create_bouquet layout, one public final
 * field per kept view plus the layout's top view as root. The static inflate method builds the
 * view tree and resolves each required id under that top view in a fixed order. It then passes the
 * results to the constructor, which only stores them. A binding is therefore either complete, with
 * every field set, or never created. The first id that cannot be found ends inflate with a
 * NullPointerException that names that id.
 */
package binding;

import util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import lantavan.flowerlanguage.flowerkeyandtheme.R;
import lantavan.flowerlanguage.flowerkeyandtheme.customSeekbar.ColorSeekBar;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.CustomImageTextView;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.CustomTextView;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.MediumTextView;
import lantavan.flowerlanguage.flowerkeyandtheme.utilClass.RegularTextView;

/**
 * Callers read the views directly from the public final fields and cannot reassign them; the class
 * has no setters or other instance methods. Each field name matches the R.id name used to find it.
 * Fields and inflate's lookups both run in code-point order of those names, so uppercase comes
 * before lowercase and btnDQuot precedes btnDash.
 */
public final class ActivityCreateBouquetBinding {
  /**
   * Unlike the other fields, this is not found by id; it is the view the inflater returns. inflate
   * casts that view to ConstraintLayout, so the layout's outermost element must be a
   * ConstraintLayout or a subclass for inflate to succeed.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Set by the constructor to the view inflate found under R.id.btn0. Like every field here it is
   * final and set only once, so a binding refers to the same view objects for its whole lifetime.
   */
  @NonNull
  public final CustomImageTextView btn0;

  @NonNull
  public final CustomImageTextView btn1;

  @NonNull
  public final CustomImageTextView btn2;

  @NonNull
  public final CustomImageTextView btn3;

  @NonNull
  public final CustomImageTextView btn4;

  @NonNull
  public final CustomImageTextView btn5;

  @NonNull
  public final CustomImageTextView btn6;

  @NonNull
  public final CustomImageTextView btn7;

  @NonNull
  public final CustomImageTextView btn8;

  @NonNull
  public final CustomImageTextView btn9;

  @NonNull
  public final CustomImageTextView btnA;

  @NonNull
  public final CustomImageTextView btnAmpersand;

  @NonNull
  public final CustomImageTextView btnAtTheRate;

  @NonNull
  public final CustomImageTextView btnB;

  /**
   * Typed ImageView, although the fields around it are CustomImageTextView. Each field's type is
   * the class declared for its local in inflate, and the field, the constructor parameter and that
   * local must agree. Changing the element's class in the layout therefore means editing all three
   * together.
   */
  @NonNull
  public final ImageView btnBackCreate;

  @NonNull
  public final ImageView btnBackspace;

  @NonNull
  public final CustomImageTextView btnBacktick;

  @NonNull
  public final ImageView btnBgImage;

  @NonNull
  public final ImageView btnBow;

  @NonNull
  public final CustomImageTextView btnBullet;

  @NonNull
  public final CustomImageTextView btnC;

  @NonNull
  public final CustomImageTextView btnCaret;

  @NonNull
  public final CustomImageTextView btnCent;

  /**
   * One of the two RegularTextView fields; the other is btnSymbol2. An argument shifted into or
   * out of this slot fails to compile. A swap between two CustomImageTextView slots, by contrast,
   * compiles and binds each field to the other's view.
   */
  @NonNull
  public final RegularTextView btnCharSym;

  /**
   * Begins a run of six adjacent ImageView fields whose ids start with btnClose. In runs of one
   * type like this, two constructor arguments can change places without any compile error.
   */
  @NonNull
  public final ImageView btnCloseBgImg;

  @NonNull
  public final ImageView btnCloseBow;

  @NonNull
  public final ImageView btnCloseKeyboard;

  @NonNull
  public final ImageView btnClosePot;

  @NonNull
  public final ImageView btnCloseTag;

  @NonNull
  public final ImageView btnCloseWrapper;

  @NonNull
  public final CustomImageTextView btnColan;

  @NonNull
  public final CustomImageTextView btnComa;

  @NonNull
  public final CustomImageTextView btnCopyRight;

  @NonNull
  public final CustomImageTextView btnD;

  @NonNull
  public final CustomImageTextView btnDQuot;

  @NonNull
  public final CustomImageTextView btnDash;

  @NonNull
  public final CustomImageTextView btnDegree;

  @NonNull
  public final CustomImageTextView btnDelta;

  @NonNull
  public final CustomImageTextView btnDivision;

  @NonNull
  public final CustomImageTextView btnDot;

  @NonNull
  public final CustomImageTextView btnE;

  @NonNull
  public final CustomImageTextView btnEndCrB;

  @NonNull
  public final CustomImageTextView btnEndRoundB;

  @NonNull
  public final CustomImageTextView btnEqual;

  @NonNull
  public final CustomImageTextView btnEuro;

  @NonNull
  public final CustomImageTextView btnExclamation;

  @NonNull
  public final CustomImageTextView btnF;

  @NonNull
  public final CustomImageTextView btnG;

  @NonNull
  public final CustomImageTextView btnGreaterThan;

  @NonNull
  public final CustomImageTextView btnH;

  @NonNull
  public final CustomImageTextView btnHash;

  @NonNull
  public final CustomImageTextView btnI;

  @NonNull
  public final CustomImageTextView btnJ;

  @NonNull
  public final CustomImageTextView btnK;

  @NonNull
  public final ImageView btnKeyboard;

  @NonNull
  public final CustomImageTextView btnL;

  @NonNull
  public final ImageView btnLayer;

  @NonNull
  public final ImageView btnLayerHide;

  @NonNull
  public final CustomImageTextView btnLessThan;

  @NonNull
  public final CustomImageTextView btnM;

  @NonNull
  public final CustomImageTextView btnMultiply;

  @NonNull
  public final ImageView btnMusic;

  @NonNull
  public final CustomImageTextView btnN;

  @NonNull
  public final CustomImageTextView btnO;

  @NonNull
  public final CustomImageTextView btnOr;

  @NonNull
  public final CustomImageTextView btnP;

  @NonNull
  public final CustomImageTextView btnPersentage;

  @NonNull
  public final CustomImageTextView btnPi;

  @NonNull
  public final CustomImageTextView btnPlus;

  @NonNull
  public final ImageView btnPot;

  @NonNull
  public final CustomImageTextView btnPound;

  @NonNull
  public final CustomImageTextView btnQ;

  @NonNull
  public final CustomImageTextView btnQuestion;

  @NonNull
  public final CustomImageTextView btnR;

  @NonNull
  public final CustomImageTextView btnRegister;

  @NonNull
  public final CustomImageTextView btnRs;

  @NonNull
  public final CustomImageTextView btnS;

  @NonNull
  public final CustomImageTextView btnSQuot;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final CustomImageTextView btnSection;

  @NonNull
  public final CustomImageTextView btnSemiColan;

  @NonNull
  public final ImageView btnShift;

  @NonNull
  public final CustomImageTextView btnSlash;

  @NonNull
  public final CustomImageTextView btnSlashBack;

  @NonNull
  public final CustomImageTextView btnSpace;

  @NonNull
  public final CustomImageTextView btnSqEnB;

  @NonNull
  public final CustomImageTextView btnSqStB;

  @NonNull
  public final CustomImageTextView btnSquareRoot;

  @NonNull
  public final CustomImageTextView btnStCrB;

  @NonNull
  public final CustomImageTextView btnStRoundB;

  @NonNull
  public final CustomImageTextView btnStar;

  @NonNull
  public final RegularTextView btnSymbol2;

  @NonNull
  public final CustomImageTextView btnT;

  @NonNull
  public final CustomImageTextView btnTM;

  @NonNull
  public final ImageView btnTag;

  @NonNull
  public final ImageView btnTagHideShow;

  @NonNull
  public final CustomImageTextView btnTilde;

  @NonNull
  public final CustomImageTextView btnTrueTick;

  @NonNull
  public final CustomImageTextView btnU;

  @NonNull
  public final CustomImageTextView btnUnLine;

  @NonNull
  public final CustomImageTextView btnV;

  @NonNull
  public final CustomImageTextView btnW;

  @NonNull
  public final ImageView btnWrapper;

  @NonNull
  public final CustomImageTextView btnX;

  @NonNull
  public final CustomImageTextView btnY;

  @NonNull
  public final CustomImageTextView btnYen;

  @NonNull
  public final CustomImageTextView btnZ;

  /**
   * Starts the CardView fields. From here to the end, fields fall into groups by id prefix (card,
   * color, con, img, ll, recy, rl, txt), because that prefix order is also the sort order of the
   * names.
   */
  @NonNull
  public final CardView cardBow;

  @NonNull
  public final CardView cardGalleryImg;

  @NonNull
  public final CardView cardGalleryInner;

  @NonNull
  public final CardView cardPot;

  @NonNull
  public final CardView cardWrapper;

  /**
   * The two ColorSeekBar fields sit next to each other and share a type, so swapping their
   * constructor arguments would still compile. inflate passes colorSbBg first and then
   * colorSeekBar, which matches the order here.
   */
  @NonNull
  public final ColorSeekBar colorSbBg;

  @NonNull
  public final ColorSeekBar colorSeekBar;

  /**
   * Six ConstraintLayout fields run from conBgImage to conWrapper and share root's type. root is
   * not part of this group, because it comes from the inflated top view rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout conBgImage;

  @NonNull
  public final ConstraintLayout conBow;

  @NonNull
  public final ConstraintLayout conParent;

  @NonNull
  public final ConstraintLayout conPot;

  @NonNull
  public final ConstraintLayout conTag;

  @NonNull
  public final ConstraintLayout conWrapper;

  /**
   * Nine adjacent ImageView fields start with img. Their constructor arguments are matched only by
   * position, so the order in inflate's call is the one thing tying each field to the right view.
   */
  @NonNull
  public final ImageView imgBow;

  @NonNull
  public final ImageView imgDivBg;

  @NonNull
  public final ImageView imgDivBow;

  @NonNull
  public final ImageView imgDivKeyboard;

  @NonNull
  public final ImageView imgDivPot;

  @NonNull
  public final ImageView imgDivTag;

  @NonNull
  public final ImageView imgDivWrap;

  @NonNull
  public final ImageView imgPot;

  @NonNull
  public final ImageView imgWrapper;

  /**
   * Eight adjacent LinearLayout fields follow. Like the other groups of one type, only the order
   * of the constructor's arguments keeps each field on the right view.
   */
  @NonNull
  public final LinearLayout llChar1;

  @NonNull
  public final LinearLayout llChar2;

  @NonNull
  public final LinearLayout llKeyboard;

  @NonNull
  public final LinearLayout llLayer;

  @NonNull
  public final LinearLayout llSymbol1;

  @NonNull
  public final LinearLayout llSymbol11;

  @NonNull
  public final LinearLayout llSymbol2;

  @NonNull
  public final LinearLayout llSymbol22;

  /**
   * Seven adjacent RecyclerView fields. The binding only stores these views; nothing in this class
   * sets an adapter or a layout manager on them.
   */
  @NonNull
  public final RecyclerView recyBgImage;

  @NonNull
  public final RecyclerView recyBow;

  @NonNull
  public final RecyclerView recyPot;

  @NonNull
  public final RecyclerView recySticker;

  @NonNull
  public final RecyclerView recyStyle;

  @NonNull
  public final RecyclerView recyTag;

  @NonNull
  public final RecyclerView recyWrapper;

  /**
   * Five RelativeLayout fields. rlBouquet sorts before rlBouquet2 because a name that is a prefix
   * of another name comes first.
   */
  @NonNull
  public final RelativeLayout rlBouquet;

  @NonNull
  public final RelativeLayout rlBouquet2;

  @NonNull
  public final RelativeLayout rlBow;

  @NonNull
  public final RelativeLayout rlPot;

  @NonNull
  public final RelativeLayout rlWrapper;

  /**
   * The two text fields use different classes, CustomTextView and MediumTextView, both from the
   * utilClass package. The matching locals in inflate must be declared with those same classes.
   */
  @NonNull
  public final CustomTextView txtTagText;

  @NonNull
  public final MediumTextView txtThemeTitle;

  public ActivityCreateBouquetBinding(@NonNull ConstraintLayout root,
      @NonNull CustomImageTextView btn0, @NonNull CustomImageTextView btn1,
      @NonNull CustomImageTextView btn2, @NonNull CustomImageTextView btn3,
      @NonNull CustomImageTextView btn4, @NonNull CustomImageTextView btn5,
      @NonNull CustomImageTextView btn6, @NonNull CustomImageTextView btn7,
      @NonNull CustomImageTextView btn8, @NonNull CustomImageTextView btn9,
      @NonNull CustomImageTextView btnA, @NonNull CustomImageTextView btnAmpersand,
      @NonNull CustomImageTextView btnAtTheRate, @NonNull CustomImageTextView btnB,
      @NonNull ImageView btnBackCreate, @NonNull ImageView btnBackspace,
      @NonNull CustomImageTextView btnBacktick, @NonNull ImageView btnBgImage,
      @NonNull ImageView btnBow, @NonNull CustomImageTextView btnBullet,
      @NonNull CustomImageTextView btnC, @NonNull CustomImageTextView btnCaret,
      @NonNull CustomImageTextView btnCent, @NonNull RegularTextView btnCharSym,
      @NonNull ImageView btnCloseBgImg, @NonNull ImageView btnCloseBow,
      @NonNull ImageView btnCloseKeyboard, @NonNull ImageView btnClosePot,
      @NonNull ImageView btnCloseTag, @NonNull ImageView btnCloseWrapper,
      @NonNull CustomImageTextView btnColan, @NonNull CustomImageTextView btnComa,
      @NonNull CustomImageTextView btnCopyRight, @NonNull CustomImageTextView btnD,
      @NonNull CustomImageTextView btnDQuot, @NonNull CustomImageTextView btnDash,
      @NonNull CustomImageTextView btnDegree, @NonNull CustomImageTextView btnDelta,
      @NonNull CustomImageTextView btnDivision, @NonNull CustomImageTextView btnDot,
      @NonNull CustomImageTextView btnE, @NonNull CustomImageTextView btnEndCrB,
      @NonNull CustomImageTextView btnEndRoundB, @NonNull CustomImageTextView btnEqual,
      @NonNull CustomImageTextView btnEuro, @NonNull CustomImageTextView btnExclamation,
      @NonNull CustomImageTextView btnF, @NonNull CustomImageTextView btnG,
      @NonNull CustomImageTextView btnGreaterThan, @NonNull CustomImageTextView btnH,
      @NonNull CustomImageTextView btnHash, @NonNull CustomImageTextView btnI,
      @NonNull CustomImageTextView btnJ, @NonNull CustomImageTextView btnK,
      @NonNull ImageView btnKeyboard, @NonNull CustomImageTextView btnL,
      @NonNull ImageView btnLayer, @NonNull ImageView btnLayerHide,
      @NonNull CustomImageTextView btnLessThan, @NonNull CustomImageTextView btnM,
      @NonNull CustomImageTextView btnMultiply, @NonNull ImageView btnMusic,
      @NonNull CustomImageTextView btnN, @NonNull CustomImageTextView btnO,
      @NonNull CustomImageTextView btnOr, @NonNull CustomImageTextView btnP,
      @NonNull CustomImageTextView btnPersentage, @NonNull CustomImageTextView btnPi,
      @NonNull CustomImageTextView btnPlus, @NonNull ImageView btnPot,
      @NonNull CustomImageTextView btnPound, @NonNull CustomImageTextView btnQ,
      @NonNull CustomImageTextView btnQuestion, @NonNull CustomImageTextView btnR,
      @NonNull CustomImageTextView btnRegister, @NonNull CustomImageTextView btnRs,
      @NonNull CustomImageTextView btnS, @NonNull CustomImageTextView btnSQuot,
      @NonNull ImageView btnSave, @NonNull CustomImageTextView btnSection,
      @NonNull CustomImageTextView btnSemiColan, @NonNull ImageView btnShift,
      @NonNull CustomImageTextView btnSlash, @NonNull CustomImageTextView btnSlashBack,
      @NonNull CustomImageTextView btnSpace, @NonNull CustomImageTextView btnSqEnB,
      @NonNull CustomImageTextView btnSqStB, @NonNull CustomImageTextView btnSquareRoot,
      @NonNull CustomImageTextView btnStCrB, @NonNull CustomImageTextView btnStRoundB,
      @NonNull CustomImageTextView btnStar, @NonNull RegularTextView btnSymbol2,
      @NonNull CustomImageTextView btnT, @NonNull CustomImageTextView btnTM,
      @NonNull ImageView btnTag, @NonNull ImageView btnTagHideShow,
      @NonNull CustomImageTextView btnTilde, @NonNull CustomImageTextView btnTrueTick,
      @NonNull CustomImageTextView btnU, @NonNull CustomImageTextView btnUnLine,
      @NonNull CustomImageTextView btnV, @NonNull CustomImageTextView btnW,
      @NonNull ImageView btnWrapper, @NonNull CustomImageTextView btnX,
      @NonNull CustomImageTextView btnY, @NonNull CustomImageTextView btnYen,
      @NonNull CustomImageTextView btnZ, @NonNull CardView cardBow,
      @NonNull CardView cardGalleryImg, @NonNull CardView cardGalleryInner,
      @NonNull CardView cardPot, @NonNull CardView cardWrapper,
      @NonNull ColorSeekBar colorSbBg, @NonNull ColorSeekBar colorSeekBar,
      @NonNull ConstraintLayout conBgImage, @NonNull ConstraintLayout conBow,
      @NonNull ConstraintLayout conParent, @NonNull ConstraintLayout conPot,
      @NonNull ConstraintLayout conTag, @NonNull ConstraintLayout conWrapper,
      @NonNull ImageView imgBow, @NonNull ImageView imgDivBg, @NonNull ImageView imgDivBow,
      @NonNull ImageView imgDivKeyboard, @NonNull ImageView imgDivPot,
      @NonNull ImageView imgDivTag, @NonNull ImageView imgDivWrap, @NonNull ImageView imgPot,
      @NonNull ImageView imgWrapper, @NonNull LinearLayout llChar1, @NonNull LinearLayout llChar2,
      @NonNull LinearLayout llKeyboard, @NonNull LinearLayout llLayer,
      @NonNull LinearLayout llSymbol1, @NonNull LinearLayout llSymbol11,
      @NonNull LinearLayout llSymbol2, @NonNull LinearLayout llSymbol22,
      @NonNull RecyclerView recyBgImage, @NonNull RecyclerView recyBow,
      @NonNull RecyclerView recyPot, @NonNull RecyclerView recySticker,
      @NonNull RecyclerView recyStyle, @NonNull RecyclerView recyTag,
      @NonNull RecyclerView recyWrapper, @NonNull RelativeLayout rlBouquet,
      @NonNull RelativeLayout rlBouquet2, @NonNull RelativeLayout rlBow,
      @NonNull RelativeLayout rlPot, @NonNull RelativeLayout rlWrapper,
      @NonNull CustomTextView txtTagText, @NonNull MediumTextView txtThemeTitle) {
    // root comes first in both the parameter list and inflate's call. In that call it is the cast
    // top view, not a looked-up view.
    this.root = root;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btn4 = btn4;
    this.btn5 = btn5;
    this.btn6 = btn6;
    this.btn7 = btn7;
    this.btn8 = btn8;
    this.btn9 = btn9;
    this.btnA = btnA;
    this.btnAmpersand = btnAmpersand;
    this.btnAtTheRate = btnAtTheRate;
    this.btnB = btnB;
    this.btnBackCreate = btnBackCreate;
    this.btnBackspace = btnBackspace;
    this.btnBacktick = btnBacktick;
    this.btnBgImage = btnBgImage;
    this.btnBow = btnBow;
    this.btnBullet = btnBullet;
    this.btnC = btnC;
    this.btnCaret = btnCaret;
    this.btnCent = btnCent;
    this.btnCharSym = btnCharSym;
    this.btnCloseBgImg = btnCloseBgImg;
    this.btnCloseBow = btnCloseBow;
    this.btnCloseKeyboard = btnCloseKeyboard;
    this.btnClosePot = btnClosePot;
    this.btnCloseTag = btnCloseTag;
    this.btnCloseWrapper = btnCloseWrapper;
    this.btnColan = btnColan;
    this.btnComa = btnComa;
    this.btnCopyRight = btnCopyRight;
    this.btnD = btnD;
    this.btnDQuot = btnDQuot;
    this.btnDash = btnDash;
    this.btnDegree = btnDegree;
    this.btnDelta = btnDelta;
    this.btnDivision = btnDivision;
    this.btnDot = btnDot;
    this.btnE = btnE;
    this.btnEndCrB = btnEndCrB;
    this.btnEndRoundB = btnEndRoundB;
    this.btnEqual = btnEqual;
    this.btnEuro = btnEuro;
    this.btnExclamation = btnExclamation;
    this.btnF = btnF;
    this.btnG = btnG;
    this.btnGreaterThan = btnGreaterThan;
    this.btnH = btnH;
    this.btnHash = btnHash;
    this.btnI = btnI;
    this.btnJ = btnJ;
    this.btnK = btnK;
    this.btnKeyboard = btnKeyboard;
    this.btnL = btnL;
    this.btnLayer = btnLayer;
    this.btnLayerHide = btnLayerHide;
    this.btnLessThan = btnLessThan;
    this.btnM = btnM;
    this.btnMultiply = btnMultiply;
    this.btnMusic = btnMusic;
    this.btnN = btnN;
    this.btnO = btnO;
    this.btnOr = btnOr;
    this.btnP = btnP;
    this.btnPersentage = btnPersentage;
    this.btnPi = btnPi;
    this.btnPlus = btnPlus;
    this.btnPot = btnPot;
    this.btnPound = btnPound;
    this.btnQ = btnQ;
    this.btnQuestion = btnQuestion;
    this.btnR = btnR;
    this.btnRegister = btnRegister;
    this.btnRs = btnRs;
    this.btnS = btnS;
    this.btnSQuot = btnSQuot;
    this.btnSave = btnSave;
    this.btnSection = btnSection;
    this.btnSemiColan = btnSemiColan;
    this.btnShift = btnShift;
    this.btnSlash = btnSlash;
    this.btnSlashBack = btnSlashBack;
    this.btnSpace = btnSpace;
    this.btnSqEnB = btnSqEnB;
    this.btnSqStB = btnSqStB;
    this.btnSquareRoot = btnSquareRoot;
    this.btnStCrB = btnStCrB;
    this.btnStRoundB = btnStRoundB;
    this.btnStar = btnStar;
    this.btnSymbol2 = btnSymbol2;
    this.btnT = btnT;
    this.btnTM = btnTM;
    this.btnTag = btnTag;
    this.btnTagHideShow = btnTagHideShow;
    this.btnTilde = btnTilde;
    this.btnTrueTick = btnTrueTick;
    this.btnU = btnU;
    this.btnUnLine = btnUnLine;
    this.btnV = btnV;
    this.btnW = btnW;
    this.btnWrapper = btnWrapper;
    this.btnX = btnX;
    this.btnY = btnY;
    this.btnYen = btnYen;
    this.btnZ = btnZ;
    this.cardBow = cardBow;
    this.cardGalleryImg = cardGalleryImg;
    this.cardGalleryInner = cardGalleryInner;
    this.cardPot = cardPot;
    this.cardWrapper = cardWrapper;
    this.colorSbBg = colorSbBg;
    this.colorSeekBar = colorSeekBar;
    this.conBgImage = conBgImage;
    this.conBow = conBow;
    this.conParent = conParent;
    this.conPot = conPot;
    this.conTag = conTag;
    this.conWrapper = conWrapper;
    this.imgBow = imgBow;
    this.imgDivBg = imgDivBg;
    this.imgDivBow = imgDivBow;
    this.imgDivKeyboard = imgDivKeyboard;
    this.imgDivPot = imgDivPot;
    this.imgDivTag = imgDivTag;
    this.imgDivWrap = imgDivWrap;
    this.imgPot = imgPot;
    this.imgWrapper = imgWrapper;
    this.llChar1 = llChar1;
    this.llChar2 = llChar2;
    this.llKeyboard = llKeyboard;
    this.llLayer = llLayer;
    this.llSymbol1 = llSymbol1;
    this.llSymbol11 = llSymbol11;
    this.llSymbol2 = llSymbol2;
    this.llSymbol22 = llSymbol22;
    this.recyBgImage = recyBgImage;
    this.recyBow = recyBow;
    this.recyPot = recyPot;
    this.recySticker = recySticker;
    this.recyStyle = recyStyle;
    this.recyTag = recyTag;
    this.recyWrapper = recyWrapper;
    this.rlBouquet = rlBouquet;
    this.rlBouquet2 = rlBouquet2;
    this.rlBow = rlBow;
    this.rlPot = rlPot;
    this.rlWrapper = rlWrapper;
    this.txtTagText = txtTagText;
    // This is the last assignment. After it, every field refers to the view passed in, and because
    // all fields are final those references stay fixed.
    this.txtThemeTitle = txtThemeTitle;
  }

  /**
   * Inflates the layout with no parent, then resolves every required id. It either returns a
   * binding whose fields are all non-null or throws. Example: suppose btnA and btnZ were both
   * absent. The lookups for btn0 through btn9 succeed, the btnA lookup returns null, and id still
   * holds R.id.btnA. The error therefore names btnA, and btnZ is never checked. Adding a view
   * means adding a lookup at its sorted place, a field, a constructor parameter and an assignment.
   */
  @NonNull
  public static ActivityCreateBouquetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the layout's own top view, not
    // attached anywhere. With no parent, LayoutInflater creates no layout params for that view, so
    // its layout_ attributes in the XML are not applied at this point.
    View rootView = inflater.inflate(R.layout.activity_create_bouquet, null, false);
    // Every required view is looked up in turn; the first one missing is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error code that follows
    // it. The block ends in a return, so code after it runs only through a break, and id then
    // holds the id that was missing.
    missingId: {
      // id is assigned before each lookup, not after it. That way, at a break it still names the
      // view that was just found missing.
      id = R.id.btn0;
      // The local's declared type sets which class of view is expected for this id. A null result
      // is what marks the id as missing.
      CustomImageTextView btn0 = ViewFinder.findChildViewById(rootView, id);
      // break leaves the whole labeled block and skips every later lookup. Each failed call
      // therefore reports exactly one id, even when several are absent.
      if (btn0 == null) {
        break missingId;
      }

      id = R.id.btn1;
      CustomImageTextView btn1 = ViewFinder.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      CustomImageTextView btn2 = ViewFinder.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      CustomImageTextView btn3 = ViewFinder.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.btn4;
      CustomImageTextView btn4 = ViewFinder.findChildViewById(rootView, id);
      if (btn4 == null) {
        break missingId;
      }

      id = R.id.btn5;
      CustomImageTextView btn5 = ViewFinder.findChildViewById(rootView, id);
      if (btn5 == null) {
        break missingId;
      }

      id = R.id.btn6;
      CustomImageTextView btn6 = ViewFinder.findChildViewById(rootView, id);
      if (btn6 == null) {
        break missingId;
      }

      id = R.id.btn7;
      CustomImageTextView btn7 = ViewFinder.findChildViewById(rootView, id);
      if (btn7 == null) {
        break missingId;
      }

      id = R.id.btn8;
      CustomImageTextView btn8 = ViewFinder.findChildViewById(rootView, id);
      if (btn8 == null) {
        break missingId;
      }

      id = R.id.btn9;
      // btn9 comes just before btnA because digits sort before uppercase letters in this ordering.
      // The field list and the constructor follow the same sequence.
      CustomImageTextView btn9 = ViewFinder.findChildViewById(rootView, id);
      if (btn9 == null) {
        break missingId;
      }

      id = R.id.btnA;
      CustomImageTextView btnA = ViewFinder.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btnAmpersand;
      CustomImageTextView btnAmpersand = ViewFinder.findChildViewById(rootView, id);
      if (btnAmpersand == null) {
        break missingId;
      }

      id = R.id.btnAtTheRate;
      CustomImageTextView btnAtTheRate = ViewFinder.findChildViewById(rootView, id);
      if (btnAtTheRate == null) {
        break missingId;
      }

      id = R.id.btnB;
      CustomImageTextView btnB = ViewFinder.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btnBackCreate;
      // Follows the same pattern with an ImageView local. The declared type changes from id to id,
      // but the id bookkeeping and the break do not.
      ImageView btnBackCreate = ViewFinder.findChildViewById(rootView, id);
      if (btnBackCreate == null) {
        break missingId;
      }

      id = R.id.btnBackspace;
      ImageView btnBackspace = ViewFinder.findChildViewById(rootView, id);
      if (btnBackspace == null) {
        break missingId;
      }

      id = R.id.btnBacktick;
      CustomImageTextView btnBacktick = ViewFinder.findChildViewById(rootView, id);
      if (btnBacktick == null) {
        break missingId;
      }

      id = R.id.btnBgImage;
      ImageView btnBgImage = ViewFinder.findChildViewById(rootView, id);
      if (btnBgImage == null) {
        break missingId;
      }

      id = R.id.btnBow;
      ImageView btnBow = ViewFinder.findChildViewById(rootView, id);
      if (btnBow == null) {
        break missingId;
      }

      id = R.id.btnBullet;
      CustomImageTextView btnBullet = ViewFinder.findChildViewById(rootView, id);
      if (btnBullet == null) {
        break missingId;
      }

      id = R.id.btnC;
      CustomImageTextView btnC = ViewFinder.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btnCaret;
      CustomImageTextView btnCaret = ViewFinder.findChildViewById(rootView, id);
      if (btnCaret == null) {
        break missingId;
      }

      id = R.id.btnCent;
      CustomImageTextView btnCent = ViewFinder.findChildViewById(rootView, id);
      if (btnCent == null) {
        break missingId;
      }

      id = R.id.btnCharSym;
      // Declared as RegularTextView, matching both the btnCharSym field and its constructor
      // parameter.
      RegularTextView btnCharSym = ViewFinder.findChildViewById(rootView, id);
      if (btnCharSym == null) {
        break missingId;
      }

      id = R.id.btnCloseBgImg;
      ImageView btnCloseBgImg = ViewFinder.findChildViewById(rootView, id);
      if (btnCloseBgImg == null) {
        break missingId;
      }

      id = R.id.btnCloseBow;
      ImageView btnCloseBow = ViewFinder.findChildViewById(rootView, id);
      if (btnCloseBow == null) {
        break missingId;
      }

      id = R.id.btnCloseKeyboard;
      ImageView btnCloseKeyboard = ViewFinder.findChildViewById(rootView, id);
      if (btnCloseKeyboard == null) {
        break missingId;
      }

      id = R.id.btnClosePot;
      ImageView btnClosePot = ViewFinder.findChildViewById(rootView, id);
      if (btnClosePot == null) {
        break missingId;
      }

      id = R.id.btnCloseTag;
      ImageView btnCloseTag = ViewFinder.findChildViewById(rootView, id);
      if (btnCloseTag == null) {
        break missingId;
      }

      id = R.id.btnCloseWrapper;
      ImageView btnCloseWrapper = ViewFinder.findChildViewById(rootView, id);
      if (btnCloseWrapper == null) {
        break missingId;
      }

      id = R.id.btnColan;
      CustomImageTextView btnColan = ViewFinder.findChildViewById(rootView, id);
      if (btnColan == null) {
        break missingId;
      }

      id = R.id.btnComa;
      CustomImageTextView btnComa = ViewFinder.findChildViewById(rootView, id);
      if (btnComa == null) {
        break missingId;
      }

      id = R.id.btnCopyRight;
      CustomImageTextView btnCopyRight = ViewFinder.findChildViewById(rootView, id);
      if (btnCopyRight == null) {
        break missingId;
      }

      id = R.id.btnD;
      CustomImageTextView btnD = ViewFinder.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.btnDQuot;
      // btnDQuot is looked up before btnDash because uppercase Q sorts before lowercase a. Keeping
      // that order in the lookups, the fields and the arguments keeps the three lists aligned.
      CustomImageTextView btnDQuot = ViewFinder.findChildViewById(rootView, id);
      if (btnDQuot == null) {
        break missingId;
      }

      id = R.id.btnDash;
      CustomImageTextView btnDash = ViewFinder.findChildViewById(rootView, id);
      if (btnDash == null) {
        break missingId;
      }

      id = R.id.btnDegree;
      CustomImageTextView btnDegree = ViewFinder.findChildViewById(rootView, id);
      if (btnDegree == null) {
        break missingId;
      }

      id = R.id.btnDelta;
      CustomImageTextView btnDelta = ViewFinder.findChildViewById(rootView, id);
      if (btnDelta == null) {
        break missingId;
      }

      id = R.id.btnDivision;
      CustomImageTextView btnDivision = ViewFinder.findChildViewById(rootView, id);
      if (btnDivision == null) {
        break missingId;
      }

      id = R.id.btnDot;
      CustomImageTextView btnDot = ViewFinder.findChildViewById(rootView, id);
      if (btnDot == null) {
        break missingId;
      }

      id = R.id.btnE;
      CustomImageTextView btnE = ViewFinder.findChildViewById(rootView, id);
      if (btnE == null) {
        break missingId;
      }

      id = R.id.btnEndCrB;
      CustomImageTextView btnEndCrB = ViewFinder.findChildViewById(rootView, id);
      if (btnEndCrB == null) {
        break missingId;
      }

      id = R.id.btnEndRoundB;
      CustomImageTextView btnEndRoundB = ViewFinder.findChildViewById(rootView, id);
      if (btnEndRoundB == null) {
        break missingId;
      }

      id = R.id.btnEqual;
      CustomImageTextView btnEqual = ViewFinder.findChildViewById(rootView, id);
      if (btnEqual == null) {
        break missingId;
      }

      id = R.id.btnEuro;
      CustomImageTextView btnEuro = ViewFinder.findChildViewById(rootView, id);
      if (btnEuro == null) {
        break missingId;
      }

      id = R.id.btnExclamation;
      CustomImageTextView btnExclamation = ViewFinder.findChildViewById(rootView, id);
      if (btnExclamation == null) {
        break missingId;
      }

      id = R.id.btnF;
      CustomImageTextView btnF = ViewFinder.findChildViewById(rootView, id);
      if (btnF == null) {
        break missingId;
      }

      id = R.id.btnG;
      CustomImageTextView btnG = ViewFinder.findChildViewById(rootView, id);
      if (btnG == null) {
        break missingId;
      }

      id = R.id.btnGreaterThan;
      CustomImageTextView btnGreaterThan = ViewFinder.findChildViewById(rootView, id);
      if (btnGreaterThan == null) {
        break missingId;
      }

      id = R.id.btnH;
      CustomImageTextView btnH = ViewFinder.findChildViewById(rootView, id);
      if (btnH == null) {
        break missingId;
      }

      id = R.id.btnHash;
      CustomImageTextView btnHash = ViewFinder.findChildViewById(rootView, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btnI;
      CustomImageTextView btnI = ViewFinder.findChildViewById(rootView, id);
      if (btnI == null) {
        break missingId;
      }

      id = R.id.btnJ;
      CustomImageTextView btnJ = ViewFinder.findChildViewById(rootView, id);
      if (btnJ == null) {
        break missingId;
      }

      id = R.id.btnK;
      CustomImageTextView btnK = ViewFinder.findChildViewById(rootView, id);
      if (btnK == null) {
        break missingId;
      }

      id = R.id.btnKeyboard;
      ImageView btnKeyboard = ViewFinder.findChildViewById(rootView, id);
      if (btnKeyboard == null) {
        break missingId;
      }

      id = R.id.btnL;
      CustomImageTextView btnL = ViewFinder.findChildViewById(rootView, id);
      if (btnL == null) {
        break missingId;
      }

      id = R.id.btnLayer;
      ImageView btnLayer = ViewFinder.findChildViewById(rootView, id);
      if (btnLayer == null) {
        break missingId;
      }

      id = R.id.btnLayerHide;
      ImageView btnLayerHide = ViewFinder.findChildViewById(rootView, id);
      if (btnLayerHide == null) {
        break missingId;
      }

      id = R.id.btnLessThan;
      CustomImageTextView btnLessThan = ViewFinder.findChildViewById(rootView, id);
      if (btnLessThan == null) {
        break missingId;
      }

      id = R.id.btnM;
      CustomImageTextView btnM = ViewFinder.findChildViewById(rootView, id);
      if (btnM == null) {
        break missingId;
      }

      id = R.id.btnMultiply;
      CustomImageTextView btnMultiply = ViewFinder.findChildViewById(rootView, id);
      if (btnMultiply == null) {
        break missingId;
      }

      id = R.id.btnMusic;
      ImageView btnMusic = ViewFinder.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btnN;
      CustomImageTextView btnN = ViewFinder.findChildViewById(rootView, id);
      if (btnN == null) {
        break missingId;
      }

      id = R.id.btnO;
      CustomImageTextView btnO = ViewFinder.findChildViewById(rootView, id);
      if (btnO == null) {
        break missingId;
      }

      id = R.id.btnOr;
      CustomImageTextView btnOr = ViewFinder.findChildViewById(rootView, id);
      if (btnOr == null) {
        break missingId;
      }

      id = R.id.btnP;
      CustomImageTextView btnP = ViewFinder.findChildViewById(rootView, id);
      if (btnP == null) {
        break missingId;
      }

      id = R.id.btnPersentage;
      CustomImageTextView btnPersentage = ViewFinder.findChildViewById(rootView, id);
      if (btnPersentage == null) {
        break missingId;
      }

      id = R.id.btnPi;
      CustomImageTextView btnPi = ViewFinder.findChildViewById(rootView, id);
      if (btnPi == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      CustomImageTextView btnPlus = ViewFinder.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btnPot;
      ImageView btnPot = ViewFinder.findChildViewById(rootView, id);
      if (btnPot == null) {
        break missingId;
      }

      id = R.id.btnPound;
      CustomImageTextView btnPound = ViewFinder.findChildViewById(rootView, id);
      if (btnPound == null) {
        break missingId;
      }

      id = R.id.btnQ;
      CustomImageTextView btnQ = ViewFinder.findChildViewById(rootView, id);
      if (btnQ == null) {
        break missingId;
      }

      id = R.id.btnQuestion;
      CustomImageTextView btnQuestion = ViewFinder.findChildViewById(rootView, id);
      if (btnQuestion == null) {
        break missingId;
      }

      id = R.id.btnR;
      CustomImageTextView btnR = ViewFinder.findChildViewById(rootView, id);
      if (btnR == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      CustomImageTextView btnRegister = ViewFinder.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnRs;
      CustomImageTextView btnRs = ViewFinder.findChildViewById(rootView, id);
      if (btnRs == null) {
        break missingId;
      }

      id = R.id.btnS;
      CustomImageTextView btnS = ViewFinder.findChildViewById(rootView, id);
      if (btnS == null) {
        break missingId;
      }

      id = R.id.btnSQuot;
      CustomImageTextView btnSQuot = ViewFinder.findChildViewById(rootView, id);
      if (btnSQuot == null) {
        break missingId;
      }

      id = R.id.btnSave;
      ImageView btnSave = ViewFinder.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSection;
      CustomImageTextView btnSection = ViewFinder.findChildViewById(rootView, id);
      if (btnSection == null) {
        break missingId;
      }

      id = R.id.btnSemiColan;
      CustomImageTextView btnSemiColan = ViewFinder.findChildViewById(rootView, id);
      if (btnSemiColan == null) {
        break missingId;
      }

      id = R.id.btnShift;
      ImageView btnShift = ViewFinder.findChildViewById(rootView, id);
      if (btnShift == null) {
        break missingId;
      }

      id = R.id.btnSlash;
      CustomImageTextView btnSlash = ViewFinder.findChildViewById(rootView, id);
      if (btnSlash == null) {
        break missingId;
      }

      id = R.id.btnSlashBack;
      CustomImageTextView btnSlashBack = ViewFinder.findChildViewById(rootView, id);
      if (btnSlashBack == null) {
        break missingId;
      }

      id = R.id.btnSpace;
      CustomImageTextView btnSpace = ViewFinder.findChildViewById(rootView, id);
      if (btnSpace == null) {
        break missingId;
      }

      id = R.id.btnSqEnB;
      CustomImageTextView btnSqEnB = ViewFinder.findChildViewById(rootView, id);
      if (btnSqEnB == null) {
        break missingId;
      }

      id = R.id.btnSqStB;
      CustomImageTextView btnSqStB = ViewFinder.findChildViewById(rootView, id);
      if (btnSqStB == null) {
        break missingId;
      }

      id = R.id.btnSquareRoot;
      CustomImageTextView btnSquareRoot = ViewFinder.findChildViewById(rootView, id);
      if (btnSquareRoot == null) {
        break missingId;
      }

      id = R.id.btnStCrB;
      CustomImageTextView btnStCrB = ViewFinder.findChildViewById(rootView, id);
      if (btnStCrB == null) {
        break missingId;
      }

      id = R.id.btnStRoundB;
      CustomImageTextView btnStRoundB = ViewFinder.findChildViewById(rootView, id);
      if (btnStRoundB == null) {
        break missingId;
      }

      id = R.id.btnStar;
      CustomImageTextView btnStar = ViewFinder.findChildViewById(rootView, id);
      if (btnStar == null) {
        break missingId;
      }

      id = R.id.btnSymbol2;
      // The second RegularTextView lookup. Its local type matches btnSymbol2's field, and a
      // mismatch with the layout's element would surface here rather than in the constructor.
      RegularTextView btnSymbol2 = ViewFinder.findChildViewById(rootView, id);
      if (btnSymbol2 == null) {
        break missingId;
      }

      id = R.id.btnT;
      CustomImageTextView btnT = ViewFinder.findChildViewById(rootView, id);
      if (btnT == null) {
        break missingId;
      }

      id = R.id.btnTM;
      CustomImageTextView btnTM = ViewFinder.findChildViewById(rootView, id);
      if (btnTM == null) {
        break missingId;
      }

      id = R.id.btnTag;
      ImageView btnTag = ViewFinder.findChildViewById(rootView, id);
      if (btnTag == null) {
        break missingId;
      }

      id = R.id.btnTagHideShow;
      ImageView btnTagHideShow = ViewFinder.findChildViewById(rootView, id);
      if (btnTagHideShow == null) {
        break missingId;
      }

      id = R.id.btnTilde;
      CustomImageTextView btnTilde = ViewFinder.findChildViewById(rootView, id);
      if (btnTilde == null) {
        break missingId;
      }

      id = R.id.btnTrueTick;
      CustomImageTextView btnTrueTick = ViewFinder.findChildViewById(rootView, id);
      if (btnTrueTick == null) {
        break missingId;
      }

      id = R.id.btnU;
      CustomImageTextView btnU = ViewFinder.findChildViewById(rootView, id);
      if (btnU == null) {
        break missingId;
      }

      id = R.id.btnUnLine;
      CustomImageTextView btnUnLine = ViewFinder.findChildViewById(rootView, id);
      if (btnUnLine == null) {
        break missingId;
      }

      id = R.id.btnV;
      CustomImageTextView btnV = ViewFinder.findChildViewById(rootView, id);
      if (btnV == null) {
        break missingId;
      }

      id = R.id.btnW;
      CustomImageTextView btnW = ViewFinder.findChildViewById(rootView, id);
      if (btnW == null) {
        break missingId;
      }

      id = R.id.btnWrapper;
      ImageView btnWrapper = ViewFinder.findChildViewById(rootView, id);
      if (btnWrapper == null) {
        break missingId;
      }

      id = R.id.btnX;
      CustomImageTextView btnX = ViewFinder.findChildViewById(rootView, id);
      if (btnX == null) {
        break missingId;
      }

      id = R.id.btnY;
      CustomImageTextView btnY = ViewFinder.findChildViewById(rootView, id);
      if (btnY == null) {
        break missingId;
      }

      id = R.id.btnYen;
      CustomImageTextView btnYen = ViewFinder.findChildViewById(rootView, id);
      if (btnYen == null) {
        break missingId;
      }

      id = R.id.btnZ;
      CustomImageTextView btnZ = ViewFinder.findChildViewById(rootView, id);
      if (btnZ == null) {
        break missingId;
      }

      id = R.id.cardBow;
      // The lookups continue in name order into the card, color and con groups. The fields and the
      // return's argument list follow the same order, which makes the long call easy to check
      // against the constructor.
      CardView cardBow = ViewFinder.findChildViewById(rootView, id);
      if (cardBow == null) {
        break missingId;
      }

      id = R.id.cardGalleryImg;
      CardView cardGalleryImg = ViewFinder.findChildViewById(rootView, id);
      if (cardGalleryImg == null) {
        break missingId;
      }

      id = R.id.cardGalleryInner;
      CardView cardGalleryInner = ViewFinder.findChildViewById(rootView, id);
      if (cardGalleryInner == null) {
        break missingId;
      }

      id = R.id.cardPot;
      CardView cardPot = ViewFinder.findChildViewById(rootView, id);
      if (cardPot == null) {
        break missingId;
      }

      id = R.id.cardWrapper;
      CardView cardWrapper = ViewFinder.findChildViewById(rootView, id);
      if (cardWrapper == null) {
        break missingId;
      }

      id = R.id.colorSbBg;
      // ColorSeekBar comes from the customSeekbar package. The binding only finds and stores it;
      // it sets no colour and no listener.
      ColorSeekBar colorSbBg = ViewFinder.findChildViewById(rootView, id);
      if (colorSbBg == null) {
        break missingId;
      }

      id = R.id.colorSeekBar;
      ColorSeekBar colorSeekBar = ViewFinder.findChildViewById(rootView, id);
      if (colorSeekBar == null) {
        break missingId;
      }

      id = R.id.conBgImage;
      ConstraintLayout conBgImage = ViewFinder.findChildViewById(rootView, id);
      if (conBgImage == null) {
        break missingId;
      }

      id = R.id.conBow;
      ConstraintLayout conBow = ViewFinder.findChildViewById(rootView, id);
      if (conBow == null) {
        break missingId;
      }

      id = R.id.conMain;
      ConstraintLayout conMain = ViewFinder.findChildViewById(rootView, id);
      if (conMain == null) {
        break missingId;
      }

      id = R.id.conParent;
      ConstraintLayout conParent = ViewFinder.findChildViewById(rootView, id);
      if (conParent == null) {
        break missingId;
      }

      id = R.id.conPot;
      ConstraintLayout conPot = ViewFinder.findChildViewById(rootView, id);
      if (conPot == null) {
        break missingId;
      }

      id = R.id.conTag;
      ConstraintLayout conTag = ViewFinder.findChildViewById(rootView, id);
      if (conTag == null) {
        break missingId;
      }

      id = R.id.conWrapper;
      ConstraintLayout conWrapper = ViewFinder.findChildViewById(rootView, id);
      if (conWrapper == null) {
        break missingId;
      }

      id = R.id.imgBow;
      ImageView imgBow = ViewFinder.findChildViewById(rootView, id);
      if (imgBow == null) {
        break missingId;
      }

      id = R.id.imgDivBg;
      ImageView imgDivBg = ViewFinder.findChildViewById(rootView, id);
      if (imgDivBg == null) {
        break missingId;
      }

      id = R.id.imgDivBow;
      ImageView imgDivBow = ViewFinder.findChildViewById(rootView, id);
      if (imgDivBow == null) {
        break missingId;
      }

      id = R.id.imgDivKeyboard;
      ImageView imgDivKeyboard = ViewFinder.findChildViewById(rootView, id);
      if (imgDivKeyboard == null) {
        break missingId;
      }

      id = R.id.imgDivPot;
      ImageView imgDivPot = ViewFinder.findChildViewById(rootView, id);
      if (imgDivPot == null) {
        break missingId;
      }

      id = R.id.imgDivTag;
      ImageView imgDivTag = ViewFinder.findChildViewById(rootView, id);
      if (imgDivTag == null) {
        break missingId;
      }

      id = R.id.imgDivWrap;
      ImageView imgDivWrap = ViewFinder.findChildViewById(rootView, id);
      if (imgDivWrap == null) {
        break missingId;
      }

      id = R.id.imgPot;
      ImageView imgPot = ViewFinder.findChildViewById(rootView, id);
      if (imgPot == null) {
        break missingId;
      }

      id = R.id.imgWrapper;
      ImageView imgWrapper = ViewFinder.findChildViewById(rootView, id);
      if (imgWrapper == null) {
        break missingId;
      }

      id = R.id.llB1;
      LinearLayout llB1 = ViewFinder.findChildViewById(rootView, id);
      if (llB1 == null) {
        break missingId;
      }

      id = R.id.llBottomMenu;
      LinearLayout llBottomMenu = ViewFinder.findChildViewById(rootView, id);
      if (llBottomMenu == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewFinder.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.llChar1;
      LinearLayout llChar1 = ViewFinder.findChildViewById(rootView, id);
      if (llChar1 == null) {
        break missingId;
      }

      id = R.id.llChar2;
      LinearLayout llChar2 = ViewFinder.findChildViewById(rootView, id);
      if (llChar2 == null) {
        break missingId;
      }

      id = R.id.llKeyboard;
      LinearLayout llKeyboard = ViewFinder.findChildViewById(rootView, id);
      if (llKeyboard == null) {
        break missingId;
      }

      id = R.id.llLayer;
      LinearLayout llLayer = ViewFinder.findChildViewById(rootView, id);
      if (llLayer == null) {
        break missingId;
      }

      id = R.id.llSymbol1;
      LinearLayout llSymbol1 = ViewFinder.findChildViewById(rootView, id);
      if (llSymbol1 == null) {
        break missingId;
      }

      id = R.id.llSymbol11;
      LinearLayout llSymbol11 = ViewFinder.findChildViewById(rootView, id);
      if (llSymbol11 == null) {
        break missingId;
      }

      id = R.id.llSymbol2;
      LinearLayout llSymbol2 = ViewFinder.findChildViewById(rootView, id);
      if (llSymbol2 == null) {
        break missingId;
      }

      id = R.id.llSymbol22;
      LinearLayout llSymbol22 = ViewFinder.findChildViewById(rootView, id);
      if (llSymbol22 == null) {
        break missingId;
      }

      id = R.id.recyBgImage;
      // Each RecyclerView is only located here. inflate checks that the view is present and does
      // not look at its contents.
      RecyclerView recyBgImage = ViewFinder.findChildViewById(rootView, id);
      if (recyBgImage == null) {
        break missingId;
      }

      id = R.id.recyBow;
      RecyclerView recyBow = ViewFinder.findChildViewById(rootView, id);
      if (recyBow == null) {
        break missingId;
      }

      id = R.id.recyPot;
      RecyclerView recyPot = ViewFinder.findChildViewById(rootView, id);
      if (recyPot == null) {
        break missingId;
      }

      id = R.id.recySticker;
      RecyclerView recySticker = ViewFinder.findChildViewById(rootView, id);
      if (recySticker == null) {
        break missingId;
      }

      id = R.id.recyStyle;
      RecyclerView recyStyle = ViewFinder.findChildViewById(rootView, id);
      if (recyStyle == null) {
        break missingId;
      }

      id = R.id.recyTag;
      RecyclerView recyTag = ViewFinder.findChildViewById(rootView, id);
      if (recyTag == null) {
        break missingId;
      }

      id = R.id.recyWrapper;
      RecyclerView recyWrapper = ViewFinder.findChildViewById(rootView, id);
      if (recyWrapper == null) {
        break missingId;
      }

      id = R.id.rlBouquet;
      RelativeLayout rlBouquet = ViewFinder.findChildViewById(rootView, id);
      if (rlBouquet == null) {
        break missingId;
      }

      id = R.id.rlBouquet2;
      RelativeLayout rlBouquet2 = ViewFinder.findChildViewById(rootView, id);
      if (rlBouquet2 == null) {
        break missingId;
      }

      id = R.id.rlBow;
      RelativeLayout rlBow = ViewFinder.findChildViewById(rootView, id);
      if (rlBow == null) {
        break missingId;
      }

      id = R.id.rlPot;
      RelativeLayout rlPot = ViewFinder.findChildViewById(rootView, id);
      if (rlPot == null) {
        break missingId;
      }

      id = R.id.rlRecycler;
      RelativeLayout rlRecycler = ViewFinder.findChildViewById(rootView, id);
      if (rlRecycler == null) {
        break missingId;
      }

      id = R.id.rlWrapper;
      RelativeLayout rlWrapper = ViewFinder.findChildViewById(rootView, id);
      if (rlWrapper == null) {
        break missingId;
      }

      id = R.id.toolBarCreate;
      Toolbar toolBarCreate = ViewFinder.findChildViewById(rootView, id);
      if (toolBarCreate == null) {
        break missingId;
      }

      id = R.id.txtTagText;
      CustomTextView txtTagText = ViewFinder.findChildViewById(rootView, id);
      if (txtTagText == null) {
        break missingId;
      }

      id = R.id.txtThemeTitle;
      // This is the last lookup. Getting past it means every id in the sequence was found, so
      // control reaches the return with all locals non-null.
      MediumTextView txtThemeTitle = ViewFinder.findChildViewById(rootView, id);
      if (txtThemeTitle == null) {
        break missingId;
      }

      // Runs only when every lookup above found its view. The cast throws ClassCastException if
      // the layout's top element is not a ConstraintLayout. Because the cast comes after all
      // lookups, a layout that is also missing a view reports the missing id rather than the cast
      // failure.
      return new ActivityCreateBouquetBinding((ConstraintLayout) rootView, btn0, btn1, btn2, btn3,
          btn4, btn5, btn6, btn7, btn8, btn9, btnA, btnAmpersand, btnAtTheRate, btnB, btnBackCreate,
          btnBackspace, btnBacktick, btnBgImage, btnBow, btnBullet, btnC, btnCaret, btnCent,
          btnCharSym, btnCloseBgImg, btnCloseBow, btnCloseKeyboard, btnClosePot, btnCloseTag,
          btnCloseWrapper, btnColan, btnComa, btnCopyRight, btnD, btnDQuot, btnDash, btnDegree,
          btnDelta, btnDivision, btnDot, btnE, btnEndCrB, btnEndRoundB, btnEqual, btnEuro,
          btnExclamation, btnF, btnG, btnGreaterThan, btnH, btnHash, btnI, btnJ, btnK, btnKeyboard,
          btnL, btnLayer, btnLayerHide, btnLessThan, btnM, btnMultiply, btnMusic, btnN, btnO, btnOr,
          btnP, btnPersentage, btnPi, btnPlus, btnPot, btnPound, btnQ, btnQuestion, btnR,
          btnRegister, btnRs, btnS, btnSQuot, btnSave, btnSection, btnSemiColan, btnShift, btnSlash,
          btnSlashBack, btnSpace, btnSqEnB, btnSqStB, btnSquareRoot, btnStCrB, btnStRoundB, btnStar,
          btnSymbol2, btnT, btnTM, btnTag, btnTagHideShow, btnTilde, btnTrueTick, btnU, btnUnLine,
          btnV, btnW, btnWrapper, btnX, btnY, btnYen, btnZ, cardBow, cardGalleryImg,
          cardGalleryInner, cardPot, cardWrapper, colorSbBg, colorSeekBar, conBgImage, conBow,
          conParent, conPot, conTag, conWrapper, imgBow, imgDivBg, imgDivBow, imgDivKeyboard,
          imgDivPot, imgDivTag, imgDivWrap, imgPot, imgWrapper, llChar1, llChar2, llKeyboard,
          llLayer, llSymbol1, llSymbol11, llSymbol2, llSymbol22, recyBgImage, recyBow, recyPot,
          recySticker, recyStyle, recyTag, recyWrapper, rlBouquet, rlBouquet2, rlBow, rlPot,
          rlWrapper, txtTagText, txtThemeTitle);
    }
    // Runs only after a break. getResourceName returns the full resource name in the form
    // package:type/entry, so the message carries the id's entry name together with its package and
    // type.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a caller never receives a binding with an
    // unset field. After the throw, nothing holds a reference to the inflated rootView.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
