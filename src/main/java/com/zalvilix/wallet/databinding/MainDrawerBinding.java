/*
 * Binds the main_drawer layout to typed fields so callers can reach its views without doing their
 * own lookups. Both inflate methods build the view tree from the layout and hand its root to bind.
 * bind resolves each required child by id, wraps the included main screen in its own binding, and
 * only then calls the private constructor. The root must be a DrawerLayout, and it is stored
 * twice: as the private root that getRoot returns and as the public drawerLayout field. A child
 * missing from the tree stops bind with a NullPointerException that names that child's resource,
 * so a finished instance holds every view it looked up.
 */
package com.zalvilix.wallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.zalvilix.wallet.R;

/**
 * The main drawer binding class
 */
public final class MainDrawerBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind passes the same cast object here and to
   * drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Public handle on the root drawer; bind does not look it up as a child but reuses rootView, so
   * it needs no id of its own and cannot be missing once the cast succeeds.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Each view field from here on is filled by bind with the child carrying the matching id, found
   * anywhere below the root; field name and id spelling can differ, as with ivCloseMenu and
   * iv_close_menu or leftNavView and left_nav_view.
   */
  @NonNull
  public final ImageView imageView100;

  @NonNull
  public final ImageView imageView102;

  @NonNull
  public final ImageView imageView104;

  @NonNull
  public final ImageView imageView106;

  @NonNull
  public final ImageView imageView108;

  @NonNull
  public final ImageView imageView110;

  @NonNull
  public final ImageView imageView111;

  @NonNull
  public final ImageView imageView112;

  @NonNull
  public final ImageView imageView113;

  @NonNull
  public final ImageView imageView115;

  @NonNull
  public final ImageView imageView117;

  @NonNull
  public final ImageView imageView118;

  @NonNull
  public final ImageView imageView119;

  @NonNull
  public final ImageView imageView200;

  @NonNull
  public final ImageView imageView202;

  @NonNull
  public final ImageView imageView204;

  @NonNull
  public final ImageView imageView205;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivCloseMenu;

  @NonNull
  public final NavigationView leftNavView;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Not a view but a WalletMainActivityBinding built over the view found under main_include, so
   * the included layout's children are reached through this object rather than through fields
   * here.
   */
  @NonNull
  public final WalletMainActivityBinding mainInclude;

  /**
   * The menu fields match ids written with an underscore, such as menu_1 and menu_18; fields
   * follow the id names in text order, which is why menu10 through menu18 come before menu2.
   */
  @NonNull
  public final ConstraintLayout menu1;

  @NonNull
  public final ConstraintLayout menu10;

  @NonNull
  public final ConstraintLayout menu11;

  @NonNull
  public final ConstraintLayout menu12;

  @NonNull
  public final ConstraintLayout menu13;

  @NonNull
  public final ConstraintLayout menu14;

  @NonNull
  public final ConstraintLayout menu15;

  @NonNull
  public final ConstraintLayout menu16;

  @NonNull
  public final ConstraintLayout menu17;

  @NonNull
  public final ConstraintLayout menu18;

  @NonNull
  public final ConstraintLayout menu2;

  @NonNull
  public final ConstraintLayout menu3;

  @NonNull
  public final ConstraintLayout menu4;

  @NonNull
  public final ConstraintLayout menu5;

  @NonNull
  public final ConstraintLayout menu6;

  @NonNull
  public final ConstraintLayout menu7;

  @NonNull
  public final ConstraintLayout menu8;

  /**
   * The text fields take ids such as textView101 and textView206 exactly as written, with no
   * underscore conversion.
   */
  @NonNull
  public final TextView textView101;

  @NonNull
  public final TextView textView103;

  @NonNull
  public final TextView textView105;

  @NonNull
  public final TextView textView107;

  @NonNull
  public final TextView textView109;

  @NonNull
  public final TextView textView111;

  @NonNull
  public final TextView textView112;

  @NonNull
  public final TextView textView113;

  @NonNull
  public final TextView textView114;

  @NonNull
  public final TextView textView116;

  @NonNull
  public final TextView textView118;

  @NonNull
  public final TextView textView119;

  @NonNull
  public final TextView textView120;

  @NonNull
  public final TextView textView201;

  @NonNull
  public final TextView textView203;

  @NonNull
  public final TextView textView205;

  @NonNull
  public final TextView textView206;

  /**
   * Only bind calls this, after every lookup has succeeded, so the arguments arrive non-null in
   * field order; since many parameters share a type, swapping two of the same type would still
   * compile and silently bind the wrong view.
   */
  private MainDrawerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView imageView100, @NonNull ImageView imageView102,
      @NonNull ImageView imageView104, @NonNull ImageView imageView106,
      @NonNull ImageView imageView108, @NonNull ImageView imageView110,
      @NonNull ImageView imageView111, @NonNull ImageView imageView112,
      @NonNull ImageView imageView113, @NonNull ImageView imageView115,
      @NonNull ImageView imageView117, @NonNull ImageView imageView118,
      @NonNull ImageView imageView119, @NonNull ImageView imageView200,
      @NonNull ImageView imageView202, @NonNull ImageView imageView204,
      @NonNull ImageView imageView205, @NonNull ImageView imageView7,
      @NonNull ImageView ivCloseMenu, @NonNull NavigationView leftNavView,
      @NonNull LinearLayout linearLayout3, @NonNull WalletMainActivityBinding mainInclude,
      @NonNull ConstraintLayout menu1, @NonNull ConstraintLayout menu10,
      @NonNull ConstraintLayout menu11, @NonNull ConstraintLayout menu12,
      @NonNull ConstraintLayout menu13, @NonNull ConstraintLayout menu14,
      @NonNull ConstraintLayout menu15, @NonNull ConstraintLayout menu16,
      @NonNull ConstraintLayout menu17, @NonNull ConstraintLayout menu18,
      @NonNull ConstraintLayout menu2, @NonNull ConstraintLayout menu3,
      @NonNull ConstraintLayout menu4, @NonNull ConstraintLayout menu5,
      @NonNull ConstraintLayout menu6, @NonNull ConstraintLayout menu7,
      @NonNull ConstraintLayout menu8, @NonNull TextView textView101,
      @NonNull TextView textView103, @NonNull TextView textView105,
      @NonNull TextView textView107, @NonNull TextView textView109,
      @NonNull TextView textView111, @NonNull TextView textView112,
      @NonNull TextView textView113, @NonNull TextView textView114,
      @NonNull TextView textView116, @NonNull TextView textView118,
      @NonNull TextView textView119, @NonNull TextView textView120,
      @NonNull TextView textView201, @NonNull TextView textView203,
      @NonNull TextView textView205, @NonNull TextView textView206) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.imageView100 = imageView100;
    this.imageView102 = imageView102;
    this.imageView104 = imageView104;
    this.imageView106 = imageView106;
    this.imageView108 = imageView108;
    this.imageView110 = imageView110;
    this.imageView111 = imageView111;
    this.imageView112 = imageView112;
    this.imageView113 = imageView113;
    this.imageView115 = imageView115;
    this.imageView117 = imageView117;
    this.imageView118 = imageView118;
    this.imageView119 = imageView119;
    this.imageView200 = imageView200;
    this.imageView202 = imageView202;
    this.imageView204 = imageView204;
    this.imageView205 = imageView205;
    this.imageView7 = imageView7;
    this.ivCloseMenu = ivCloseMenu;
    this.leftNavView = leftNavView;
    this.linearLayout3 = linearLayout3;
    this.mainInclude = mainInclude;
    this.menu1 = menu1;
    this.menu10 = menu10;
    this.menu11 = menu11;
    this.menu12 = menu12;
    this.menu13 = menu13;
    this.menu14 = menu14;
    this.menu15 = menu15;
    this.menu16 = menu16;
    this.menu17 = menu17;
    this.menu18 = menu18;
    this.menu2 = menu2;
    this.menu3 = menu3;
    this.menu4 = menu4;
    this.menu5 = menu5;
    this.menu6 = menu6;
    this.menu7 = menu7;
    this.menu8 = menu8;
    this.textView101 = textView101;
    this.textView103 = textView103;
    this.textView105 = textView105;
    this.textView107 = textView107;
    this.textView109 = textView109;
    this.textView111 = textView111;
    this.textView112 = textView112;
    this.textView113 = textView113;
    this.textView114 = textView114;
    this.textView116 = textView116;
    this.textView118 = textView118;
    this.textView119 = textView119;
    this.textView120 = textView120;
    this.textView201 = textView201;
    this.textView203 = textView203;
    this.textView205 = textView205;
    this.textView206 = textView206;
  }

  /**
   * Returns the root typed as DrawerLayout rather than a plain View, so callers can use drawer
   * operations on it without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: nothing attaches the returned root, so the caller must add getRoot() to a
   * window or container itself.
   */
  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so a given parent still supplies
    // layout parameters for the root while the returned view stays the layout root instead of the
    // parent; the attach is done by hand below.
    View root = inflater.inflate(R.layout.main_drawer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the root goes through the same id checks as any other caller of bind.
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one from inflate, but the root must be a
   * DrawerLayout; otherwise the cast at the end throws ClassCastException, and only after every
   * child lookup has passed.
   */
  @NonNull
  public static MainDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: the normal path returns from inside it, so control reaches the code after the
    // block only through a break, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss; if imageView100 is present but
      // both imageView102 and menu_5 are absent, id holds R.id.imageView102 at the break and only
      // that one is reported.
      id = R.id.imageView100;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; its result is cast to the local's type at assignment, so a child with the right id but
      // a different class fails here with ClassCastException rather than a missing-id error.
      ImageView imageView100 = ViewBindings.findChildViewById(rootView, id);
      if (imageView100 == null) {
        break missingId;
      }

      id = R.id.imageView102;
      ImageView imageView102 = ViewBindings.findChildViewById(rootView, id);
      if (imageView102 == null) {
        break missingId;
      }

      id = R.id.imageView104;
      ImageView imageView104 = ViewBindings.findChildViewById(rootView, id);
      if (imageView104 == null) {
        break missingId;
      }

      id = R.id.imageView106;
      ImageView imageView106 = ViewBindings.findChildViewById(rootView, id);
      if (imageView106 == null) {
        break missingId;
      }

      id = R.id.imageView108;
      ImageView imageView108 = ViewBindings.findChildViewById(rootView, id);
      if (imageView108 == null) {
        break missingId;
      }

      id = R.id.imageView110;
      ImageView imageView110 = ViewBindings.findChildViewById(rootView, id);
      if (imageView110 == null) {
        break missingId;
      }

      id = R.id.imageView111;
      ImageView imageView111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView111 == null) {
        break missingId;
      }

      id = R.id.imageView112;
      ImageView imageView112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView112 == null) {
        break missingId;
      }

      id = R.id.imageView113;
      ImageView imageView113 = ViewBindings.findChildViewById(rootView, id);
      if (imageView113 == null) {
        break missingId;
      }

      id = R.id.imageView115;
      ImageView imageView115 = ViewBindings.findChildViewById(rootView, id);
      if (imageView115 == null) {
        break missingId;
      }

      id = R.id.imageView117;
      ImageView imageView117 = ViewBindings.findChildViewById(rootView, id);
      if (imageView117 == null) {
        break missingId;
      }

      id = R.id.imageView118;
      ImageView imageView118 = ViewBindings.findChildViewById(rootView, id);
      if (imageView118 == null) {
        break missingId;
      }

      id = R.id.imageView119;
      ImageView imageView119 = ViewBindings.findChildViewById(rootView, id);
      if (imageView119 == null) {
        break missingId;
      }

      id = R.id.imageView200;
      ImageView imageView200 = ViewBindings.findChildViewById(rootView, id);
      if (imageView200 == null) {
        break missingId;
      }

      id = R.id.imageView202;
      ImageView imageView202 = ViewBindings.findChildViewById(rootView, id);
      if (imageView202 == null) {
        break missingId;
      }

      id = R.id.imageView204;
      ImageView imageView204 = ViewBindings.findChildViewById(rootView, id);
      if (imageView204 == null) {
        break missingId;
      }

      id = R.id.imageView205;
      ImageView imageView205 = ViewBindings.findChildViewById(rootView, id);
      if (imageView205 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_close_menu;
      ImageView ivCloseMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMenu == null) {
        break missingId;
      }

      id = R.id.left_nav_view;
      NavigationView leftNavView = ViewBindings.findChildViewById(rootView, id);
      if (leftNavView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.main_include;
      // Looked up as a plain View because only the nested binding needs it; the typed object that
      // ends up in the field is the wrapper made on the next line.
      View mainInclude = ViewBindings.findChildViewById(rootView, id);
      if (mainInclude == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so if it throws, that exception leaves
      // this method unchanged and the menu and text lookups after it never run.
      WalletMainActivityBinding binding_mainInclude = WalletMainActivityBinding.bind(mainInclude);

      id = R.id.menu_1;
      ConstraintLayout menu1 = ViewBindings.findChildViewById(rootView, id);
      if (menu1 == null) {
        break missingId;
      }

      id = R.id.menu_10;
      ConstraintLayout menu10 = ViewBindings.findChildViewById(rootView, id);
      if (menu10 == null) {
        break missingId;
      }

      id = R.id.menu_11;
      ConstraintLayout menu11 = ViewBindings.findChildViewById(rootView, id);
      if (menu11 == null) {
        break missingId;
      }

      id = R.id.menu_12;
      ConstraintLayout menu12 = ViewBindings.findChildViewById(rootView, id);
      if (menu12 == null) {
        break missingId;
      }

      id = R.id.menu_13;
      ConstraintLayout menu13 = ViewBindings.findChildViewById(rootView, id);
      if (menu13 == null) {
        break missingId;
      }

      id = R.id.menu_14;
      ConstraintLayout menu14 = ViewBindings.findChildViewById(rootView, id);
      if (menu14 == null) {
        break missingId;
      }

      id = R.id.menu_15;
      ConstraintLayout menu15 = ViewBindings.findChildViewById(rootView, id);
      if (menu15 == null) {
        break missingId;
      }

      id = R.id.menu_16;
      ConstraintLayout menu16 = ViewBindings.findChildViewById(rootView, id);
      if (menu16 == null) {
        break missingId;
      }

      id = R.id.menu_17;
      ConstraintLayout menu17 = ViewBindings.findChildViewById(rootView, id);
      if (menu17 == null) {
        break missingId;
      }

      id = R.id.menu_18;
      ConstraintLayout menu18 = ViewBindings.findChildViewById(rootView, id);
      if (menu18 == null) {
        break missingId;
      }

      id = R.id.menu_2;
      ConstraintLayout menu2 = ViewBindings.findChildViewById(rootView, id);
      if (menu2 == null) {
        break missingId;
      }

      id = R.id.menu_3;
      ConstraintLayout menu3 = ViewBindings.findChildViewById(rootView, id);
      if (menu3 == null) {
        break missingId;
      }

      id = R.id.menu_4;
      ConstraintLayout menu4 = ViewBindings.findChildViewById(rootView, id);
      if (menu4 == null) {
        break missingId;
      }

      id = R.id.menu_5;
      ConstraintLayout menu5 = ViewBindings.findChildViewById(rootView, id);
      if (menu5 == null) {
        break missingId;
      }

      id = R.id.menu_6;
      ConstraintLayout menu6 = ViewBindings.findChildViewById(rootView, id);
      if (menu6 == null) {
        break missingId;
      }

      id = R.id.menu_7;
      ConstraintLayout menu7 = ViewBindings.findChildViewById(rootView, id);
      if (menu7 == null) {
        break missingId;
      }

      id = R.id.menu_8;
      ConstraintLayout menu8 = ViewBindings.findChildViewById(rootView, id);
      if (menu8 == null) {
        break missingId;
      }

      id = R.id.textView101;
      TextView textView101 = ViewBindings.findChildViewById(rootView, id);
      if (textView101 == null) {
        break missingId;
      }

      id = R.id.textView103;
      TextView textView103 = ViewBindings.findChildViewById(rootView, id);
      if (textView103 == null) {
        break missingId;
      }

      id = R.id.textView105;
      TextView textView105 = ViewBindings.findChildViewById(rootView, id);
      if (textView105 == null) {
        break missingId;
      }

      id = R.id.textView107;
      TextView textView107 = ViewBindings.findChildViewById(rootView, id);
      if (textView107 == null) {
        break missingId;
      }

      id = R.id.textView109;
      TextView textView109 = ViewBindings.findChildViewById(rootView, id);
      if (textView109 == null) {
        break missingId;
      }

      id = R.id.textView111;
      TextView textView111 = ViewBindings.findChildViewById(rootView, id);
      if (textView111 == null) {
        break missingId;
      }

      id = R.id.textView112;
      TextView textView112 = ViewBindings.findChildViewById(rootView, id);
      if (textView112 == null) {
        break missingId;
      }

      id = R.id.textView113;
      TextView textView113 = ViewBindings.findChildViewById(rootView, id);
      if (textView113 == null) {
        break missingId;
      }

      id = R.id.textView114;
      TextView textView114 = ViewBindings.findChildViewById(rootView, id);
      if (textView114 == null) {
        break missingId;
      }

      id = R.id.textView116;
      TextView textView116 = ViewBindings.findChildViewById(rootView, id);
      if (textView116 == null) {
        break missingId;
      }

      id = R.id.textView118;
      TextView textView118 = ViewBindings.findChildViewById(rootView, id);
      if (textView118 == null) {
        break missingId;
      }

      id = R.id.textView119;
      TextView textView119 = ViewBindings.findChildViewById(rootView, id);
      if (textView119 == null) {
        break missingId;
      }

      id = R.id.textView120;
      TextView textView120 = ViewBindings.findChildViewById(rootView, id);
      if (textView120 == null) {
        break missingId;
      }

      id = R.id.textView201;
      TextView textView201 = ViewBindings.findChildViewById(rootView, id);
      if (textView201 == null) {
        break missingId;
      }

      id = R.id.textView203;
      TextView textView203 = ViewBindings.findChildViewById(rootView, id);
      if (textView203 == null) {
        break missingId;
      }

      id = R.id.textView205;
      TextView textView205 = ViewBindings.findChildViewById(rootView, id);
      if (textView205 == null) {
        break missingId;
      }

      id = R.id.textView206;
      TextView textView206 = ViewBindings.findChildViewById(rootView, id);
      if (textView206 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView is passed twice, as the
      // private root and as the public drawerLayout, and this cast is the first point that
      // requires it to be a DrawerLayout.
      return new MainDrawerBinding((DrawerLayout) rootView, (DrawerLayout) rootView, imageView100,
          imageView102, imageView104, imageView106, imageView108, imageView110, imageView111,
          imageView112, imageView113, imageView115, imageView117, imageView118, imageView119,
          imageView200, imageView202, imageView204, imageView205, imageView7, ivCloseMenu,
          leftNavView, linearLayout3, binding_mainInclude, menu1, menu10, menu11, menu12, menu13,
          menu14, menu15, menu16, menu17, menu18, menu2, menu3, menu4, menu5, menu6, menu7, menu8,
          textView101, textView103, textView105, textView107, textView109, textView111, textView112,
          textView113, textView114, textView116, textView118, textView119, textView120, textView201,
          textView203, textView205, textView206);
    }
    // Turns the numeric id into its full resource name of package, type and entry, so the message
    // names the layout id instead of a bare number; in the example above it names the imageView102
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A plain NullPointerException is used rather than a dedicated type, so a caller that wants to
    // handle a missing view must catch that exception; the message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
