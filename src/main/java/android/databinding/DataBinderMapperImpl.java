/*
 * Maps layout resource ids and root-view tags to binding objects for the Android data binding
 * library. getLayoutId turns a tag of the form "layout/<name>_0" into a layout id: it switches on
 * the tag's String.hashCode and confirms the match with equals. getDataBinder takes such an id
 * plus the inflated root view, checks that the view carries exactly the matching tag, and
 * constructs the binding class for that layout. The two switches must list the same layouts,
 * because a layout present in only one of them gets 0 from getLayoutId or null from getDataBinder.
 * convertBrIdToString reads a one-entry key table, and the array-of-views overload maps nothing.
 */
package android.databinding;

/**
 * Keeps no instance fields, so every result depends only on the arguments and the static tables,
 * and the methods can be called in any order.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  public DataBinderMapperImpl() {
  }
  /**
   * Treats id as an index into InnerBrLookup.sKeys. With its single entry "_all", id 0 returns
   * "_all", and any other id, such as -1 or 1, returns null instead of throwing.
   */
  @Override
  public String convertBrIdToString(int id) {
    // The bounds test is what turns an out-of-range id into null; without it a negative or
    // too-large id would raise ArrayIndexOutOfBoundsException.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * Chooses the binding class by layoutId, then guards that choice with the root view's tag. A
   * null tag raises RuntimeException and any tag other than the exact expected string raises
   * IllegalArgumentException, so a view inflated from another layout is never bound here. An
   * unlisted id returns null without touching view. A listed id with a null view fails at
   * view.getTag() with NullPointerException. Each call constructs a new binding; nothing is
   * cached.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {

    // Case labels are R.layout constants; Java requires them to be compile-time constants with
    // distinct values, so two layouts sharing an id would stop this class from compiling.
    switch(layoutId) {
      // Reverse mapping is getLayoutId's hash case 1747735891. Layout and binding names do not
      // line up, so find a layout's binding by reading its case; TitledRecyclerBinding here is not
      // TitleRecyclerBinding, which belongs to home_layout_item.
      case com.normero.imeiping.R.layout.act_fragment:
        {
          // Each case body sits in its own braces so that tag and expectedTag are scoped to it and
          // can be redeclared by the next case.
          final Object tag = view.getTag();
          // The expected tag is "layout/" plus the layout name plus "_0"; getLayoutId maps exactly
          // this string back to the same id, so the two must be edited together.
          final java.lang.String expectedTag = "layout/act_fragment_0";
          // A missing tag gets its own RuntimeException, separate from the wrong-tag error below.
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            // Calling equals on expectedTag rather than on tag means a non-String tag simply fails
            // the comparison and lands in this IllegalArgumentException; the message uses the
            // tag's toString value.
            throw new java.lang.IllegalArgumentException("The tag for act_fragment is invalid. Received: " + tag);
          }
        }
        // Reached only after the tag matched; the binding receives the caller's bindingComponent
        // and root view as given.
        return new com.normero.imeiping.databinding.TitledRecyclerBinding(bindingComponent, view);
      // Reverse mapping is getLayoutId's hash case -1317073741; despite the shared act_ prefix,
      // this layout binds to a different class than act_fragment above.
      case com.normero.imeiping.R.layout.act_wallpaper_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/act_wallpaper_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for act_wallpaper_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageRelativeBinding(bindingComponent, view);
      // Reverse mapping is hash case -1478038836. The tag differs from act_fragment's, so a view
      // tagged for either layout is rejected by the other case.
      case com.normero.imeiping.R.layout.activity_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/activity_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for activity_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.FragmentContainerBinding(bindingComponent, view);
      // Reverse mapping is hash case 1757227705. Of the RecyclerEmpty family, plain
      // RecyclerEmptyBinding goes to search_item_fragment, suffix 2 to this layout and suffix 3 to
      // add_icon_recomend_fragment.
      case com.normero.imeiping.R.layout.add_icon_collect_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_icon_collect_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_icon_collect_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerEmptyBinding2(bindingComponent, view);
      // Reverse mapping is hash case 1636523637; the dialog layout's views are wrapped in
      // IconPickerBinding.
      case com.normero.imeiping.R.layout.add_icon_dialog_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_icon_dialog_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_icon_dialog_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.IconPickerBinding(bindingComponent, view);
      // Reverse mapping is hash case 450663687. Because equals compares whole strings, a view
      // tagged "layout/add_icon_item_fragment_0" fails here even though it starts with this
      // layout's name.
      case com.normero.imeiping.R.layout.add_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.IconSelectItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -1137998070; this fragment layout binds to
      // SearchActivityBinding, not to any icon-named class.
      case com.normero.imeiping.R.layout.add_icon_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_icon_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_icon_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SearchActivityBinding(bindingComponent, view);
      // Reverse mapping is hash case -1304617040. The tag must match the layout file name
      // character for character, so renaming the file means editing the expected tag, the message
      // and the getLayoutId case together.
      case com.normero.imeiping.R.layout.add_icon_recomend_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_icon_recomend_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_icon_recomend_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerEmptyBinding3(bindingComponent, view);
      // Reverse mapping is hash case 1317768886; note RecyclerEmptyItemBinding is distinct from
      // the numbered RecyclerEmptyBinding classes.
      case com.normero.imeiping.R.layout.add_wallpaper_collect_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_collect_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_collect_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerEmptyItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -594409768; the wallpaper dialog layout builds
      // WallpaperTabBinding.
      case com.normero.imeiping.R.layout.add_wallpaper_dialog_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_dialog_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_dialog_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.WallpaperTabBinding(bindingComponent, view);
      // Reverse mapping is hash case -1485006719; this layout builds WallpaperPagerBinding.
      case com.normero.imeiping.R.layout.add_wallpaper_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.WallpaperPagerBinding(bindingComponent, view);
      // Reverse mapping is hash case 906710148; the item layout builds SplashImageBinding.
      case com.normero.imeiping.R.layout.add_wallpaper_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SplashImageBinding(bindingComponent, view);
      // Reverse mapping is hash case 477555757; this fragment layout builds SearchHotBinding.
      case com.normero.imeiping.R.layout.add_wallpaper_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SearchHotBinding(bindingComponent, view);
      // Reverse mapping is hash case 2068508117; binds to XRecyclerEmptyBinding, one of several
      // similarly named empty-list bindings.
      case com.normero.imeiping.R.layout.add_wallpaper_local_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_local_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_local_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.XRecyclerEmptyBinding(bindingComponent, view);
      // Reverse mapping is hash case -2042938541; binds to TRecyclerEmptyBinding, not to the
      // X-prefixed class above.
      case com.normero.imeiping.R.layout.add_wallpaper_recomend_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_recomend_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_recomend_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.TRecyclerEmptyBinding(bindingComponent, view);
      // Reverse mapping is hash case 889102968; this layout builds SearchListBinding.
      case com.normero.imeiping.R.layout.add_wallpaper_search_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/add_wallpaper_search_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for add_wallpaper_search_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SearchListBinding(bindingComponent, view);
      // The id comes from the app R class, but the binding class lives in the
      // com.normero.lib.databinding package.
      case com.normero.imeiping.R.layout.apes_divider:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/apes_divider_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for apes_divider is invalid. Received: " + tag);
          }
        }
        // Reverse mapping is hash case 992611693, which returns this same app-side constant, so
        // the round trip stays consistent.
        return new com.normero.lib.databinding.SingleViewBinding(bindingComponent, view);
      // Reverse mapping is hash case 1210076680; like apes_divider, the id is app-side while
      // ArrowItemBinding comes from the lib databinding package.
      case com.normero.imeiping.R.layout.apes_group_title_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/apes_group_title_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for apes_group_title_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.databinding.ArrowItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -579205168; the id is app-side and SettingItemBinding comes
      // from the lib databinding package.
      case com.normero.imeiping.R.layout.apes_setting_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/apes_setting_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for apes_setting_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.databinding.SettingItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 1920605915; PreviewImageBinding here differs from
      // ImagePreviewBinding, which belongs to wallpaper_more_item_1.
      case com.normero.imeiping.R.layout.banner_point_pink_item_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/banner_point_pink_item_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for banner_point_pink_item_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.PreviewImageBinding(bindingComponent, view);
      // Unlike the apes_ cases, this id comes from the lib R class, and getLayoutId's hash case
      // 64706532 returns that same lib constant; the binding sits in a third package.
      case com.normero.lib.R.layout.base_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/base_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for base_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.mvp.lib.databinding.BaseLayoutBinding(bindingComponent, view);
      // Reverse mapping is hash case -74829939; the detail item layout builds AvatarImageBinding.
      case com.normero.imeiping.R.layout.c_icon_detail_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/c_icon_detail_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for c_icon_detail_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AvatarImageBinding(bindingComponent, view);
      // Reverse mapping is hash case -1196977015; the item layout builds BannerImageBinding.
      case com.normero.imeiping.R.layout.c_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/c_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for c_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.BannerImageBinding(bindingComponent, view);
      // Reverse mapping is hash case -1255671750; this layout builds RegionSelectBinding.
      case com.normero.imeiping.R.layout.city_choise_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/city_choise_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for city_choise_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RegionSelectBinding(bindingComponent, view);
      // Reverse mapping is hash case -1300683324; this fragment builds CommentPageBinding.
      case com.normero.imeiping.R.layout.comment_all_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/comment_all_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for comment_all_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.CommentPageBinding(bindingComponent, view);
      // Reverse mapping is hash case 313390765; this item builds ReplyItemBinding, while
      // reply_detail_item gets ReplyInfoBinding.
      case com.normero.imeiping.R.layout.comment_detail_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/comment_detail_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for comment_detail_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ReplyItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 1905793675; this shared bar layout builds ActionBarBinding.
      case com.normero.imeiping.R.layout.common_top_bar:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/common_top_bar_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for common_top_bar is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ActionBarBinding(bindingComponent, view);
      // Reverse mapping is hash case -1752927789; this fragment builds ListPageBinding.
      case com.normero.imeiping.R.layout.compose_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/compose_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for compose_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ListPageBinding(bindingComponent, view);
      // Reverse mapping is hash case 1095909384; this dialog builds PayInfoBinding, whereas
      // pay_order_fragment gets PayBinding.
      case com.normero.imeiping.R.layout.dialog_pay_info:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/dialog_pay_info_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for dialog_pay_info is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.PayInfoBinding(bindingComponent, view);
      // Reverse mapping is hash case 1941556161; the dialog builds SearchAppBinding, while its row
      // layout below gets AppItemBinding.
      case com.normero.imeiping.R.layout.dialog_select_app:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/dialog_select_app_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for dialog_select_app is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SearchAppBinding(bindingComponent, view);
      // Reverse mapping is hash case 282776851. Of the AppItem family, plain AppItemBinding goes
      // to this row, suffix 2 to group_edit_select_icon_item and suffix 3 to icon_info_fragment.
      case com.normero.imeiping.R.layout.dialog_select_app_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/dialog_select_app_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for dialog_select_app_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AppItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 265530371; this editor layout builds EditWallpaperBinding.
      case com.normero.imeiping.R.layout.diy_editor_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/diy_editor_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for diy_editor_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.EditWallpaperBinding(bindingComponent, view);
      // Reverse mapping is hash case -883944431. HomeBinding belongs here, while HomeBinding2
      // belongs to wallpaper_fragment.
      case com.normero.imeiping.R.layout.diy_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/diy_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for diy_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.HomeBinding(bindingComponent, view);
      // Reverse mapping is hash case 1045572253. Plain EmptyListBinding goes here, suffix 2 to
      // mine_public_fragment and suffix 3 to similar_fragment.
      case com.normero.imeiping.R.layout.diy_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/diy_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for diy_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.EmptyListBinding(bindingComponent, view);
      // Reverse mapping is hash case -1186272265; this layout builds DiyItemBinding.
      case com.normero.imeiping.R.layout.diy_item_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/diy_item_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for diy_item_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.DiyItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -883178875, close to diy_fragment's -883944431 yet distinct;
      // this item builds UserItemBinding.
      case com.normero.imeiping.R.layout.diy_main_search_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/diy_main_search_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for diy_main_search_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.UserItemBinding(bindingComponent, view);
      // Like base_layout, this id comes from the lib R class, and getLayoutId's hash case
      // 1541489256 returns the lib constant.
      case com.normero.lib.R.layout.empty_footer_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/empty_footer_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for empty_footer_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.mvp.lib.databinding.EmptyFooterLayoutBinding(bindingComponent, view);
      // Reverse mapping is hash case -2107186934; this fragment builds DetailBinding.
      case com.normero.imeiping.R.layout.group_detail_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/group_detail_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for group_detail_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.DetailBinding(bindingComponent, view);
      // Reverse mapping is hash case -178241395; this item builds SingleImageBinding.
      case com.normero.imeiping.R.layout.group_detail_group_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/group_detail_group_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for group_detail_group_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SingleImageBinding(bindingComponent, view);
      // Reverse mapping is hash case 1313218209. Plain ImageBinding goes here, while ImageBinding2
      // goes to mine_collect_wallpaper_item.
      case com.normero.imeiping.R.layout.group_detail_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/group_detail_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for group_detail_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageBinding(bindingComponent, view);
      // Reverse mapping is hash case -1963347158. Plain ImageOnlyBinding goes here, suffix 2 to
      // home_wallpaper_item and suffix 3 to wallpaper_recommend_item.
      case com.normero.imeiping.R.layout.group_detail_wallpaper_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/group_detail_wallpaper_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for group_detail_wallpaper_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageOnlyBinding(bindingComponent, view);
      // Reverse mapping is hash case 1369586743; this item builds AppItemBinding2.
      case com.normero.imeiping.R.layout.group_edit_select_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/group_edit_select_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for group_edit_select_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AppItemBinding2(bindingComponent, view);
      // Reverse mapping is hash case 121297805; this layout builds TopBarLayoutBinding.
      case com.normero.imeiping.R.layout.h5_activity:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/h5_activity_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for h5_activity is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.TopBarLayoutBinding(bindingComponent, view);
      // Reverse mapping is hash case 31139220; this is one of the few cases whose binding name
      // follows its layout name.
      case com.normero.imeiping.R.layout.history_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/history_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for history_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.HistoryItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -1101887109; this activity layout builds MainActivityBinding.
      case com.normero.imeiping.R.layout.home_activity:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_activity_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.MainActivityBinding(bindingComponent, view);
      // Reverse mapping is hash case -643906828; this layout builds ImageCardBinding.
      case com.normero.imeiping.R.layout.home_author_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_author_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_author_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageCardBinding(bindingComponent, view);
      // Reverse mapping is hash case -174716278; this item builds ImageTileBinding.
      case com.normero.imeiping.R.layout.home_diy_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_diy_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_diy_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageTileBinding(bindingComponent, view);
      // Reverse mapping is hash case 78294140; its binding, HomeFragmentBinding, differs from both
      // numbered HomeBinding classes.
      case com.normero.imeiping.R.layout.home_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.HomeFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case 343654767; this item builds ImageOverlayBinding.
      case com.normero.imeiping.R.layout.home_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageOverlayBinding(bindingComponent, view);
      // Reverse mapping is hash case 1255449694; TitleRecyclerBinding here differs from
      // act_fragment's TitledRecyclerBinding.
      case com.normero.imeiping.R.layout.home_layout_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_layout_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_layout_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.TitleRecyclerBinding(bindingComponent, view);
      // Reverse mapping is hash case 264193110. The layout name already ends in 2, and the tag
      // still appends "_0", giving "layout/home_layout_item2_0".
      case com.normero.imeiping.R.layout.home_layout_item2:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_layout_item2_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_layout_item2 is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SectionBinding(bindingComponent, view);
      // Reverse mapping is hash case 1058870533. Plain ImageItemBinding goes here; suffixes 2 to 5
      // belong to icon_search_item, mine_collect_icon_item, s_r_icon_detail_item and
      // wallpaper_editor_item.
      case com.normero.imeiping.R.layout.home_more_activity_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_more_activity_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_more_activity_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -721777509; this fragment builds IncludedRecyclerBinding.
      case com.normero.imeiping.R.layout.home_more_diy_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_more_diy_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_more_diy_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.IncludedRecyclerBinding(bindingComponent, view);
      // Reverse mapping is hash case -1046478960; this fragment builds ActivityRecyclerBinding.
      case com.normero.imeiping.R.layout.home_more_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_more_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_more_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ActivityRecyclerBinding(bindingComponent, view);
      // Reverse mapping is hash case 936903366; this fragment builds RecyclerWithTopBarBinding.
      case com.normero.imeiping.R.layout.home_more_user_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_more_user_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_more_user_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerWithTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case 173580617. Plain AvatarItemBinding goes here, while
      // AvatarItemBinding2 goes to setting_blacklist_item.
      case com.normero.imeiping.R.layout.home_more_user_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_more_user_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_more_user_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AvatarItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 780116252; this item builds ImageOnlyBinding2.
      case com.normero.imeiping.R.layout.home_wallpaper_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/home_wallpaper_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for home_wallpaper_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageOnlyBinding2(bindingComponent, view);
      // Reverse mapping is hash case 289202331; this item builds HotKeyBinding.
      case com.normero.imeiping.R.layout.hot_key_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/hot_key_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for hot_key_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.HotKeyBinding(bindingComponent, view);
      // Reverse mapping is hash case 398298901; this item builds CloseImageBinding.
      case com.normero.imeiping.R.layout.icon_adapter_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_adapter_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_adapter_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.CloseImageBinding(bindingComponent, view);
      // Reverse mapping is hash case 2033892590; this fragment builds AppDetailBinding.
      case com.normero.imeiping.R.layout.icon_detail_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_detail_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_detail_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AppDetailBinding(bindingComponent, view);
      // Reverse mapping is hash case 499334916; the colour item builds IconEditorFloorBinding.
      case com.normero.imeiping.R.layout.icon_editor_floor_color_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_editor_floor_color_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_editor_floor_color_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.IconEditorFloorBinding(bindingComponent, view);
      // Reverse mapping is hash case 1430912262; the shape item builds IconEditorSelectBinding,
      // not the floor binding above.
      case com.normero.imeiping.R.layout.icon_editor_floor_shape_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_editor_floor_shape_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_editor_floor_shape_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.IconEditorSelectBinding(bindingComponent, view);
      // Reverse mapping is hash case -1802032558; this fragment builds IconEditorBinding.
      case com.normero.imeiping.R.layout.icon_editor_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_editor_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_editor_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.IconEditorBinding(bindingComponent, view);
      // Reverse mapping is hash case -362446686; this fragment builds HomeBannerBinding.
      case com.normero.imeiping.R.layout.icon_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.HomeBannerBinding(bindingComponent, view);
      // Reverse mapping is hash case 971147313; this fragment layout builds AppItemBinding3 even
      // though the other two AppItem bindings serve row items.
      case com.normero.imeiping.R.layout.icon_info_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_info_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_info_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AppItemBinding3(bindingComponent, view);
      // Reverse mapping is hash case -2026966868; this fragment builds RefreshLayoutBinding.
      case com.normero.imeiping.R.layout.icon_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RefreshLayoutBinding(bindingComponent, view);
      // Reverse mapping is hash case 860526200; this item builds RecyclerLayoutBinding.
      case com.normero.imeiping.R.layout.icon_layout_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_layout_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_layout_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerLayoutBinding(bindingComponent, view);
      // Reverse mapping is hash case -553120234; this item builds AppMoneyItemBinding.
      case com.normero.imeiping.R.layout.icon_main_search_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_main_search_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_main_search_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AppMoneyItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -659261957; ListEmptyBinding here differs from the
      // EmptyListBinding family.
      case com.normero.imeiping.R.layout.icon_rank_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_rank_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_rank_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ListEmptyBinding(bindingComponent, view);
      // Reverse mapping is hash case 1941176890; this item builds ImageItemBinding2.
      case com.normero.imeiping.R.layout.icon_search_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_search_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_search_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageItemBinding2(bindingComponent, view);
      // Reverse mapping is hash case -68802336; the icon selector layout builds
      // WallpaperManageBinding.
      case com.normero.imeiping.R.layout.icon_selector_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/icon_selector_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for icon_selector_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.WallpaperManageBinding(bindingComponent, view);
      // Reverse mapping is hash case -599151501. Like the apes_ cases, the id is app-side, but the
      // binding comes from the thirdutils databinding package, as it does for every lib_third_
      // case that follows.
      case com.normero.imeiping.R.layout.lib_third_common_dialog_alert:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_common_dialog_alert_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_common_dialog_alert is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdCommonDialogAlertBinding(bindingComponent, view);
      // Reverse mapping is hash case -1782240113; this layout builds LibThirdPayFragmentBinding.
      case com.normero.imeiping.R.layout.lib_third_pay_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_pay_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_pay_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdPayFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case 1950455731; the tag keeps the layout's own spelling, distinct
      // from lib_third_recharge_fragment below.
      case com.normero.imeiping.R.layout.lib_third_rechage_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_rechage_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_rechage_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdRechageItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 978629218; this layout builds
      // LibThirdRechargeFragmentBinding.
      case com.normero.imeiping.R.layout.lib_third_recharge_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_recharge_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_recharge_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdRechargeFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case 1749120675; this bar layout builds LibThirdTopBarBinding.
      case com.normero.imeiping.R.layout.lib_third_top_bar:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_top_bar_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_top_bar is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case 2110077297; this layout builds
      // LibThirdWithdrawAccountFragmentBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_account_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_account_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_account_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawAccountFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case -1388996065; this layout builds
      // LibThirdWithdrawFragmentBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case -2059730175; this item builds
      // LibThirdWithdrawMoneyItemBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_money_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_money_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_money_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawMoneyItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -1817798447; this layout builds
      // LibThirdWithdrawRecordFragmentBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_record_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_record_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_record_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case 2036462804; this item builds
      // LibThirdWithdrawRecordItemBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_record_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_record_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_record_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -1024859190; this layout builds
      // LibThirdWithdrawRecordMoneyLayoutBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_record_money_layout:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_record_money_layout_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_record_money_layout is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawRecordMoneyLayoutBinding(bindingComponent, view);
      // Reverse mapping is hash case 821112797; this layout builds
      // LibThirdWithdrawSucFragmentBinding.
      case com.normero.imeiping.R.layout.lib_third_withdraw_suc_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_suc_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_suc_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawSucFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case -1689930323; this is the last of the lib_third_ cases.
      case com.normero.imeiping.R.layout.lib_third_withdraw_wait_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/lib_third_withdraw_wait_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for lib_third_withdraw_wait_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.lib.thirdutils.databinding.LibThirdWithdrawWaitFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case 853304833. Plain UserInfoItemBinding goes here, while
      // UserInfoItemBinding2 goes to mine_collect_userlist_item.
      case com.normero.imeiping.R.layout.like_user_detail_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/like_user_detail_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for like_user_detail_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.UserInfoItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -1565141998; this fragment builds UserListBinding.
      case com.normero.imeiping.R.layout.like_user_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/like_user_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for like_user_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.UserListBinding(bindingComponent, view);
      // Reverse mapping is hash case 669334921. Plain ImageCellBinding goes here, while
      // ImageCellBinding2 goes to s_r_icon_item.
      case com.normero.imeiping.R.layout.like_user_small_detail_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/like_user_small_detail_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for like_user_small_detail_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageCellBinding(bindingComponent, view);
      // Another lib R id; getLayoutId's hash case -786997922 returns this lib constant.
      case com.normero.lib.R.layout.list_footer_view:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/list_footer_view_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for list_footer_view is invalid. Received: " + tag);
          }
        }
        return new com.normero.mvp.lib.databinding.ListFooterViewBinding(bindingComponent, view);
      // Reverse mapping is hash case 1714328027; this activity layout builds
      // FrameContainerBinding.
      case com.normero.imeiping.R.layout.login_activity:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/login_activity_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.FrameContainerBinding(bindingComponent, view);
      // Reverse mapping is hash case -1433223699. Plain SmsLoginBinding goes here, while
      // SmsLoginBinding2 goes to login_register_wait_fragment.
      case com.normero.imeiping.R.layout.login_bind_self_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/login_bind_self_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for login_bind_self_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SmsLoginBinding(bindingComponent, view);
      // Reverse mapping is hash case 1985790540. Plain LoginBinding goes here, while LoginBinding2
      // goes to login_register_start_fragment.
      case com.normero.imeiping.R.layout.login_main_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/login_main_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for login_main_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.LoginBinding(bindingComponent, view);
      // Reverse mapping is hash case 693454342; this fragment builds PasswordResetBinding.
      case com.normero.imeiping.R.layout.login_register_end_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/login_register_end_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for login_register_end_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.PasswordResetBinding(bindingComponent, view);
      // Reverse mapping is hash case -1271505953; this fragment builds LoginBinding2.
      case com.normero.imeiping.R.layout.login_register_start_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/login_register_start_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for login_register_start_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.LoginBinding2(bindingComponent, view);
      // Reverse mapping is hash case -672026358; this fragment builds SmsLoginBinding2.
      case com.normero.imeiping.R.layout.login_register_wait_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/login_register_wait_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for login_register_wait_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SmsLoginBinding2(bindingComponent, view);
      // Reverse mapping is hash case 1692499063; this fragment builds SearchBinding.
      case com.normero.imeiping.R.layout.main_search_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/main_search_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for main_search_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SearchBinding(bindingComponent, view);
      // Reverse mapping is hash case 158120520. Plain SettingListBinding goes here, suffix 2 to
      // mine_collect_wallpaper_fragment and suffix 3 to setting_msg_push_fragment.
      case com.normero.imeiping.R.layout.mine_collect_diy_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_diy_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_diy_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SettingListBinding(bindingComponent, view);
      // Reverse mapping is hash case 1516857803; ItemImageNameBinding here differs from
      // mine_public_item's ImageNameItemBinding.
      case com.normero.imeiping.R.layout.mine_collect_diy_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_diy_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_diy_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ItemImageNameBinding(bindingComponent, view);
      // Reverse mapping is hash case 1769868221; this fragment builds BottomTabsBinding.
      case com.normero.imeiping.R.layout.mine_collect_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.BottomTabsBinding(bindingComponent, view);
      // Reverse mapping is hash case 1876795723; SettingListFragmentBinding is separate from the
      // numbered SettingListBinding classes.
      case com.normero.imeiping.R.layout.mine_collect_icon_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_icon_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_icon_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SettingListFragmentBinding(bindingComponent, view);
      // Reverse mapping is hash case 1242843726; this item builds ImageItemBinding3.
      case com.normero.imeiping.R.layout.mine_collect_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageItemBinding3(bindingComponent, view);
      // Reverse mapping is hash case 1957279451; this fragment builds ListWithTopBarBinding.
      case com.normero.imeiping.R.layout.mine_collect_userlist_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_userlist_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_userlist_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ListWithTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case -1695963170; this item builds UserInfoItemBinding2.
      case com.normero.imeiping.R.layout.mine_collect_userlist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_userlist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_userlist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.UserInfoItemBinding2(bindingComponent, view);
      // Reverse mapping is hash case 1400824602; this fragment builds SettingListBinding2.
      case com.normero.imeiping.R.layout.mine_collect_wallpaper_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_wallpaper_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_wallpaper_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SettingListBinding2(bindingComponent, view);
      // Reverse mapping is hash case 1199885213; this item builds ImageBinding2.
      case com.normero.imeiping.R.layout.mine_collect_wallpaper_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_collect_wallpaper_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_collect_wallpaper_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageBinding2(bindingComponent, view);
      // Reverse mapping is hash case 1766067336; this fragment builds UserHomeBinding.
      case com.normero.imeiping.R.layout.mine_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.UserHomeBinding(bindingComponent, view);
      // Reverse mapping is hash case 2064335502; this fragment builds MainTabBinding.
      case com.normero.imeiping.R.layout.mine_hased_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_hased_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_hased_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.MainTabBinding(bindingComponent, view);
      // Reverse mapping is hash case -1153971920; this fragment builds EmptyListBinding2.
      case com.normero.imeiping.R.layout.mine_public_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_public_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_public_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.EmptyListBinding2(bindingComponent, view);
      // Reverse mapping is hash case 1554001075; this item builds ImageNameItemBinding.
      case com.normero.imeiping.R.layout.mine_public_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/mine_public_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for mine_public_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageNameItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 1854070854. Plain RecyclerBinding goes here, while
      // RecyclerBinding2 goes to wallpaper_item_fragment.
      case com.normero.imeiping.R.layout.more_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/more_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for more_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerBinding(bindingComponent, view);
      // Reverse mapping is hash case 2138445838, the largest hash in getLayoutId's list; this
      // fragment builds PayBinding.
      case com.normero.imeiping.R.layout.pay_order_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/pay_order_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for pay_order_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.PayBinding(bindingComponent, view);
      // Reverse mapping is hash case 154025699; this fragment builds AppInfoBinding.
      case com.normero.imeiping.R.layout.quickly_use_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/quickly_use_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for quickly_use_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AppInfoBinding(bindingComponent, view);
      // Reverse mapping is hash case -2012428931; the tag uses the layout name exactly as spelled.
      case com.normero.imeiping.R.layout.releated_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/releated_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for releated_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.TopBarRecyclerBinding(bindingComponent, view);
      // Reverse mapping is hash case -123550024; this item builds ReplyInfoBinding.
      case com.normero.imeiping.R.layout.reply_detail_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/reply_detail_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for reply_detail_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ReplyInfoBinding(bindingComponent, view);
      // Reverse mapping is hash case -1513270742; this item builds ImageItemBinding4.
      case com.normero.imeiping.R.layout.s_r_icon_detail_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/s_r_icon_detail_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for s_r_icon_detail_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageItemBinding4(bindingComponent, view);
      // Reverse mapping is hash case 236943500; this item builds ImageCellBinding2.
      case com.normero.imeiping.R.layout.s_r_icon_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/s_r_icon_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for s_r_icon_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageCellBinding2(bindingComponent, view);
      // Reverse mapping is hash case -1616413029; this fragment builds the unsuffixed
      // RecyclerEmptyBinding.
      case com.normero.imeiping.R.layout.search_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/search_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for search_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerEmptyBinding(bindingComponent, view);
      // Reverse mapping is hash case 705358663; this fragment builds ProtocolTopBarBinding.
      case com.normero.imeiping.R.layout.setting_about_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_about_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_about_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ProtocolTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case 1743304501; this fragment builds SettingsTopBarBinding.
      case com.normero.imeiping.R.layout.setting_accout_safe_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_accout_safe_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_accout_safe_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SettingsTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case -1402535497; this fragment builds ListTopBarBinding.
      case com.normero.imeiping.R.layout.setting_blacklist_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_blacklist_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_blacklist_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ListTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case 852934842; this item builds AvatarItemBinding2.
      case com.normero.imeiping.R.layout.setting_blacklist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_blacklist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_blacklist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.AvatarItemBinding2(bindingComponent, view);
      // Reverse mapping is hash case -237808858; this item builds MessageItemBinding.
      case com.normero.imeiping.R.layout.setting_commonlist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_commonlist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_commonlist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.MessageItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 824045688; this fragment builds InputTopBarBinding.
      case com.normero.imeiping.R.layout.setting_description_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_description_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_description_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.InputTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case 174684465; this item builds FocusUserItemBinding.
      case com.normero.imeiping.R.layout.setting_fanslist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_fanslist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_fanslist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.FocusUserItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -667044569; this fragment builds PublishFormBinding.
      case com.normero.imeiping.R.layout.setting_feedback_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_feedback_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_feedback_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.PublishFormBinding(bindingComponent, view);
      // Reverse mapping is hash case 510388125; RecyclerTopBarBinding here differs from
      // releated_fragment's TopBarRecyclerBinding.
      case com.normero.imeiping.R.layout.setting_followlist_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_followlist_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_followlist_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case -313095776; this item builds TimeUserItemBinding.
      case com.normero.imeiping.R.layout.setting_followlist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_followlist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_followlist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.TimeUserItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 1745621589; this fragment builds ProfileSettingsBinding, not
      // SettingBinding.
      case com.normero.imeiping.R.layout.setting_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ProfileSettingsBinding(bindingComponent, view);
      // Reverse mapping is hash case 1090536951; this fragment builds RecyclerListTopBarBinding.
      case com.normero.imeiping.R.layout.setting_likelist_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_likelist_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_likelist_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerListTopBarBinding(bindingComponent, view);
      // Reverse mapping is hash case -46390022; this item builds ImageUserItemBinding.
      case com.normero.imeiping.R.layout.setting_likelist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_likelist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_likelist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageUserItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -68170315; SettingBinding belongs here rather than to
      // setting_fragment.
      case com.normero.imeiping.R.layout.setting_msg_main_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_msg_main_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_msg_main_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SettingBinding(bindingComponent, view);
      // Reverse mapping is hash case -775279180; this fragment builds SettingListBinding3.
      case com.normero.imeiping.R.layout.setting_msg_push_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_msg_push_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_msg_push_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SettingListBinding3(bindingComponent, view);
      // Reverse mapping is hash case 781224184; this item builds NewsItemBinding.
      case com.normero.imeiping.R.layout.setting_msglist_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_msglist_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_msglist_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.NewsItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 2047549149; this fragment builds UserInfoBinding, distinct
      // from the UserInfoItem bindings.
      case com.normero.imeiping.R.layout.setting_people_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/setting_people_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for setting_people_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.UserInfoBinding(bindingComponent, view);
      // Reverse mapping is hash case -2132997158, the smallest hash in getLayoutId's list; this
      // fragment builds EmptyListBinding3.
      case com.normero.imeiping.R.layout.similar_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/similar_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for similar_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.EmptyListBinding3(bindingComponent, view);
      // Reverse mapping is hash case 1800480177; this editor fragment builds
      // WallpaperPreviewBinding.
      case com.normero.imeiping.R.layout.wallpaper_editor_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_editor_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_editor_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.WallpaperPreviewBinding(bindingComponent, view);
      // Reverse mapping is hash case 1997926836; this item builds ImageItemBinding5.
      case com.normero.imeiping.R.layout.wallpaper_editor_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_editor_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_editor_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageItemBinding5(bindingComponent, view);
      // Reverse mapping is hash case 1920991779; this fragment builds HomeBinding2.
      case com.normero.imeiping.R.layout.wallpaper_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.HomeBinding2(bindingComponent, view);
      // Reverse mapping is hash case -56739893; this fragment builds RecyclerBinding2.
      case com.normero.imeiping.R.layout.wallpaper_item_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_item_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_item_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.RecyclerBinding2(bindingComponent, view);
      // Reverse mapping is hash case -640607671; this fragment builds ListWithTitleBinding.
      case com.normero.imeiping.R.layout.wallpaper_more_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_more_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_more_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ListWithTitleBinding(bindingComponent, view);
      // Reverse mapping is hash case 1043853900; ImagePreviewItemBinding belongs here, while the
      // next layout gets ImagePreviewBinding.
      case com.normero.imeiping.R.layout.wallpaper_more_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_more_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_more_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImagePreviewItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -1878745410. The layout name ends in _1, and the tag still
      // appends "_0", giving "layout/wallpaper_more_item_1_0".
      case com.normero.imeiping.R.layout.wallpaper_more_item_1:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_more_item_1_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_more_item_1 is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImagePreviewBinding(bindingComponent, view);
      // Reverse mapping is hash case -480889463; this item builds ImageOnlyBinding3.
      case com.normero.imeiping.R.layout.wallpaper_recommend_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_recommend_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_recommend_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageOnlyBinding3(bindingComponent, view);
      // Reverse mapping is hash case -130513639; ImageOnlyItemBinding differs from the numbered
      // ImageOnlyBinding classes.
      case com.normero.imeiping.R.layout.wallpaper_search_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_search_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_search_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.ImageOnlyItemBinding(bindingComponent, view);
      // Reverse mapping is hash case 202295423; this selector fragment builds
      // PublishActivityBinding.
      case com.normero.imeiping.R.layout.wallpaper_selector_fragment:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_selector_fragment_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_selector_fragment is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.PublishActivityBinding(bindingComponent, view);
      // Reverse mapping is hash case 1853447153; this item builds SortItemBinding.
      case com.normero.imeiping.R.layout.wallpaper_sort_1_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_sort_1_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_sort_1_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SortItemBinding(bindingComponent, view);
      // Reverse mapping is hash case -698709808; the second sort item builds
      // SortItemCompactBinding.
      case com.normero.imeiping.R.layout.wallpaper_sort_2_item:
        {
          final Object tag = view.getTag();
          final java.lang.String expectedTag = "layout/wallpaper_sort_2_item_0";
          if(tag == null) {
            throw new java.lang.RuntimeException("view must have a tag");
          } else if (!expectedTag.equals(tag)) {
            throw new java.lang.IllegalArgumentException("The tag for wallpaper_sort_2_item is invalid. Received: " + tag);
          }
        }
        return new com.normero.imeiping.databinding.SortItemCompactBinding(bindingComponent, view);
    }
    // Reached only for an id with no case, and view is never read on this path, so an unknown id
    // with a null view still returns null without an exception.
    return null;
  }
  /**
   * The overload for several root views has no cases, so every call returns null whatever the
   * views and id.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    return null;
  }
  /**
   * Inverse of the tag check in getDataBinder. "layout/home_fragment_0" hashes to 78294140, equals
   * confirms it, and R.layout.home_fragment comes back. "layout/home_fragment_1" differs only in
   * its last character, so its hash is one higher, 78294141; no case has that value, so it reaches
   * default and gets 0. Null, unlisted strings and hash matches with different text also return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before hashCode, which would otherwise throw NullPointerException on a null tag.
    if (tag == null) {
      return 0;
    }
    // String.hashCode is fixed by the Java platform specification, so these case constants can be
    // written into the source; renaming a tag requires recomputing its constant.
    final int code = tag.hashCode();
    // Switching on the int hash finds the single candidate directly, and the equals inside each
    // case rules out collisions. The cases are listed in ascending hash order, though Java does
    // not require any order.
    switch(code) {
      // Round trip ends in getDataBinder's similar_fragment case, which builds EmptyListBinding3.
      case -2132997158: {
        // equals guards against a different string that shares this hash; without it such a tag
        // would be mapped to the wrong layout.
        if(tag.equals("layout/similar_fragment_0")) {
          return com.normero.imeiping.R.layout.similar_fragment;
        }
        // On a mismatch, control leaves the switch and reaches the final return 0; without the
        // break it would fall into the next case and test the tag against another string.
        break;
      }
      // Resolves group_detail_fragment, whose views getDataBinder wraps in DetailBinding.
      case -2107186934: {
        if(tag.equals("layout/group_detail_fragment_0")) {
          return com.normero.imeiping.R.layout.group_detail_fragment;
        }
        break;
      }
      // Resolves a thirdutils layout; the id returned is still the app-side constant getDataBinder
      // switches on.
      case -2059730175: {
        if(tag.equals("layout/lib_third_withdraw_money_item_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_money_item;
        }
        break;
      }
      // Resolves add_wallpaper_recomend_fragment, bound later as TRecyclerEmptyBinding.
      case -2042938541: {
        if(tag.equals("layout/add_wallpaper_recomend_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_recomend_fragment;
        }
        break;
      }
      // Resolves icon_item_fragment, bound later as RefreshLayoutBinding.
      case -2026966868: {
        if(tag.equals("layout/icon_item_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_item_fragment;
        }
        break;
      }
      // Resolves releated_fragment, bound later as TopBarRecyclerBinding.
      case -2012428931: {
        if(tag.equals("layout/releated_fragment_0")) {
          return com.normero.imeiping.R.layout.releated_fragment;
        }
        break;
      }
      // Resolves group_detail_wallpaper_item, bound later as ImageOnlyBinding.
      case -1963347158: {
        if(tag.equals("layout/group_detail_wallpaper_item_0")) {
          return com.normero.imeiping.R.layout.group_detail_wallpaper_item;
        }
        break;
      }
      // The tag text ends "_1_0"; the layout is wallpaper_more_item_1, not wallpaper_more_item,
      // whose case is 1043853900.
      case -1878745410: {
        if(tag.equals("layout/wallpaper_more_item_1_0")) {
          return com.normero.imeiping.R.layout.wallpaper_more_item_1;
        }
        break;
      }
      // Resolves lib_third_withdraw_record_fragment to its app-side id.
      case -1817798447: {
        if(tag.equals("layout/lib_third_withdraw_record_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_record_fragment;
        }
        break;
      }
      // Resolves icon_editor_fragment, bound later as IconEditorBinding.
      case -1802032558: {
        if(tag.equals("layout/icon_editor_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_editor_fragment;
        }
        break;
      }
      // Resolves lib_third_pay_fragment to its app-side id.
      case -1782240113: {
        if(tag.equals("layout/lib_third_pay_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_pay_fragment;
        }
        break;
      }
      // Resolves compose_fragment, bound later as ListPageBinding.
      case -1752927789: {
        if(tag.equals("layout/compose_fragment_0")) {
          return com.normero.imeiping.R.layout.compose_fragment;
        }
        break;
      }
      // Resolves mine_collect_userlist_item, bound later as UserInfoItemBinding2.
      case -1695963170: {
        if(tag.equals("layout/mine_collect_userlist_item_0")) {
          return com.normero.imeiping.R.layout.mine_collect_userlist_item;
        }
        break;
      }
      // Resolves lib_third_withdraw_wait_fragment to its app-side id.
      case -1689930323: {
        if(tag.equals("layout/lib_third_withdraw_wait_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_wait_fragment;
        }
        break;
      }
      // Resolves search_item_fragment, bound later as RecyclerEmptyBinding.
      case -1616413029: {
        if(tag.equals("layout/search_item_fragment_0")) {
          return com.normero.imeiping.R.layout.search_item_fragment;
        }
        break;
      }
      // Resolves like_user_fragment, bound later as UserListBinding.
      case -1565141998: {
        if(tag.equals("layout/like_user_fragment_0")) {
          return com.normero.imeiping.R.layout.like_user_fragment;
        }
        break;
      }
      // Resolves s_r_icon_detail_item, bound later as ImageItemBinding4.
      case -1513270742: {
        if(tag.equals("layout/s_r_icon_detail_item_0")) {
          return com.normero.imeiping.R.layout.s_r_icon_detail_item;
        }
        break;
      }
      // Resolves add_wallpaper_fragment, bound later as WallpaperPagerBinding.
      case -1485006719: {
        if(tag.equals("layout/add_wallpaper_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_fragment;
        }
        break;
      }
      // Resolves activity_fragment, bound later as FragmentContainerBinding.
      case -1478038836: {
        if(tag.equals("layout/activity_fragment_0")) {
          return com.normero.imeiping.R.layout.activity_fragment;
        }
        break;
      }
      // Resolves login_bind_self_fragment, bound later as SmsLoginBinding.
      case -1433223699: {
        if(tag.equals("layout/login_bind_self_fragment_0")) {
          return com.normero.imeiping.R.layout.login_bind_self_fragment;
        }
        break;
      }
      // Resolves setting_blacklist_fragment, bound later as ListTopBarBinding.
      case -1402535497: {
        if(tag.equals("layout/setting_blacklist_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_blacklist_fragment;
        }
        break;
      }
      // Resolves lib_third_withdraw_fragment to its app-side id.
      case -1388996065: {
        if(tag.equals("layout/lib_third_withdraw_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_fragment;
        }
        break;
      }
      // Resolves act_wallpaper_item, bound later as ImageRelativeBinding.
      case -1317073741: {
        if(tag.equals("layout/act_wallpaper_item_0")) {
          return com.normero.imeiping.R.layout.act_wallpaper_item;
        }
        break;
      }
      // Resolves add_icon_recomend_fragment, bound later as RecyclerEmptyBinding3.
      case -1304617040: {
        if(tag.equals("layout/add_icon_recomend_fragment_0")) {
          return com.normero.imeiping.R.layout.add_icon_recomend_fragment;
        }
        break;
      }
      // Resolves comment_all_fragment, bound later as CommentPageBinding.
      case -1300683324: {
        if(tag.equals("layout/comment_all_fragment_0")) {
          return com.normero.imeiping.R.layout.comment_all_fragment;
        }
        break;
      }
      // Resolves login_register_start_fragment, bound later as LoginBinding2.
      case -1271505953: {
        if(tag.equals("layout/login_register_start_fragment_0")) {
          return com.normero.imeiping.R.layout.login_register_start_fragment;
        }
        break;
      }
      // Resolves city_choise_layout, bound later as RegionSelectBinding.
      case -1255671750: {
        if(tag.equals("layout/city_choise_layout_0")) {
          return com.normero.imeiping.R.layout.city_choise_layout;
        }
        break;
      }
      // Resolves c_icon_item, bound later as BannerImageBinding.
      case -1196977015: {
        if(tag.equals("layout/c_icon_item_0")) {
          return com.normero.imeiping.R.layout.c_icon_item;
        }
        break;
      }
      // Resolves diy_item_layout, bound later as DiyItemBinding.
      case -1186272265: {
        if(tag.equals("layout/diy_item_layout_0")) {
          return com.normero.imeiping.R.layout.diy_item_layout;
        }
        break;
      }
      // Resolves mine_public_fragment, bound later as EmptyListBinding2.
      case -1153971920: {
        if(tag.equals("layout/mine_public_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_public_fragment;
        }
        break;
      }
      // Resolves add_icon_item_fragment, bound later as SearchActivityBinding.
      case -1137998070: {
        if(tag.equals("layout/add_icon_item_fragment_0")) {
          return com.normero.imeiping.R.layout.add_icon_item_fragment;
        }
        break;
      }
      // Resolves home_activity, bound later as MainActivityBinding.
      case -1101887109: {
        if(tag.equals("layout/home_activity_0")) {
          return com.normero.imeiping.R.layout.home_activity;
        }
        break;
      }
      // Resolves home_more_fragment, bound later as ActivityRecyclerBinding.
      case -1046478960: {
        if(tag.equals("layout/home_more_fragment_0")) {
          return com.normero.imeiping.R.layout.home_more_fragment;
        }
        break;
      }
      // Resolves lib_third_withdraw_record_money_layout to its app-side id.
      case -1024859190: {
        if(tag.equals("layout/lib_third_withdraw_record_money_layout_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_record_money_layout;
        }
        break;
      }
      // Resolves diy_fragment, bound later as HomeBinding.
      case -883944431: {
        if(tag.equals("layout/diy_fragment_0")) {
          return com.normero.imeiping.R.layout.diy_fragment;
        }
        break;
      }
      // Resolves diy_main_search_item, bound later as UserItemBinding.
      case -883178875: {
        if(tag.equals("layout/diy_main_search_item_0")) {
          return com.normero.imeiping.R.layout.diy_main_search_item;
        }
        break;
      }
      // Returns the lib R constant, matching the lib-side label in getDataBinder's
      // list_footer_view case.
      case -786997922: {
        if(tag.equals("layout/list_footer_view_0")) {
          return com.normero.lib.R.layout.list_footer_view;
        }
        break;
      }
      // Resolves setting_msg_push_fragment, bound later as SettingListBinding3.
      case -775279180: {
        if(tag.equals("layout/setting_msg_push_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_msg_push_fragment;
        }
        break;
      }
      // Resolves home_more_diy_fragment, bound later as IncludedRecyclerBinding.
      case -721777509: {
        if(tag.equals("layout/home_more_diy_fragment_0")) {
          return com.normero.imeiping.R.layout.home_more_diy_fragment;
        }
        break;
      }
      // Resolves wallpaper_sort_2_item, bound later as SortItemCompactBinding.
      case -698709808: {
        if(tag.equals("layout/wallpaper_sort_2_item_0")) {
          return com.normero.imeiping.R.layout.wallpaper_sort_2_item;
        }
        break;
      }
      // Resolves login_register_wait_fragment, bound later as SmsLoginBinding2.
      case -672026358: {
        if(tag.equals("layout/login_register_wait_fragment_0")) {
          return com.normero.imeiping.R.layout.login_register_wait_fragment;
        }
        break;
      }
      // Resolves setting_feedback_fragment, bound later as PublishFormBinding.
      case -667044569: {
        if(tag.equals("layout/setting_feedback_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_feedback_fragment;
        }
        break;
      }
      // Resolves icon_rank_item_fragment, bound later as ListEmptyBinding.
      case -659261957: {
        if(tag.equals("layout/icon_rank_item_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_rank_item_fragment;
        }
        break;
      }
      // Resolves home_author_layout, bound later as ImageCardBinding.
      case -643906828: {
        if(tag.equals("layout/home_author_layout_0")) {
          return com.normero.imeiping.R.layout.home_author_layout;
        }
        break;
      }
      // Resolves wallpaper_more_fragment, bound later as ListWithTitleBinding.
      case -640607671: {
        if(tag.equals("layout/wallpaper_more_fragment_0")) {
          return com.normero.imeiping.R.layout.wallpaper_more_fragment;
        }
        break;
      }
      // Resolves lib_third_common_dialog_alert to its app-side id.
      case -599151501: {
        if(tag.equals("layout/lib_third_common_dialog_alert_0")) {
          return com.normero.imeiping.R.layout.lib_third_common_dialog_alert;
        }
        break;
      }
      // Resolves add_wallpaper_dialog_fragment, bound later as WallpaperTabBinding.
      case -594409768: {
        if(tag.equals("layout/add_wallpaper_dialog_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_dialog_fragment;
        }
        break;
      }
      // Returns the app-side id that getDataBinder pairs with the lib package's
      // SettingItemBinding.
      case -579205168: {
        if(tag.equals("layout/apes_setting_item_0")) {
          return com.normero.imeiping.R.layout.apes_setting_item;
        }
        break;
      }
      // Resolves icon_main_search_item, bound later as AppMoneyItemBinding.
      case -553120234: {
        if(tag.equals("layout/icon_main_search_item_0")) {
          return com.normero.imeiping.R.layout.icon_main_search_item;
        }
        break;
      }
      // Resolves wallpaper_recommend_item, bound later as ImageOnlyBinding3.
      case -480889463: {
        if(tag.equals("layout/wallpaper_recommend_item_0")) {
          return com.normero.imeiping.R.layout.wallpaper_recommend_item;
        }
        break;
      }
      // Resolves icon_fragment, bound later as HomeBannerBinding.
      case -362446686: {
        if(tag.equals("layout/icon_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_fragment;
        }
        break;
      }
      // Resolves setting_followlist_item, bound later as TimeUserItemBinding.
      case -313095776: {
        if(tag.equals("layout/setting_followlist_item_0")) {
          return com.normero.imeiping.R.layout.setting_followlist_item;
        }
        break;
      }
      // Resolves setting_commonlist_item, bound later as MessageItemBinding.
      case -237808858: {
        if(tag.equals("layout/setting_commonlist_item_0")) {
          return com.normero.imeiping.R.layout.setting_commonlist_item;
        }
        break;
      }
      // Resolves group_detail_group_item, bound later as SingleImageBinding.
      case -178241395: {
        if(tag.equals("layout/group_detail_group_item_0")) {
          return com.normero.imeiping.R.layout.group_detail_group_item;
        }
        break;
      }
      // Resolves home_diy_item, bound later as ImageTileBinding.
      case -174716278: {
        if(tag.equals("layout/home_diy_item_0")) {
          return com.normero.imeiping.R.layout.home_diy_item;
        }
        break;
      }
      // Resolves wallpaper_search_item, bound later as ImageOnlyItemBinding.
      case -130513639: {
        if(tag.equals("layout/wallpaper_search_item_0")) {
          return com.normero.imeiping.R.layout.wallpaper_search_item;
        }
        break;
      }
      // Resolves reply_detail_item, bound later as ReplyInfoBinding.
      case -123550024: {
        if(tag.equals("layout/reply_detail_item_0")) {
          return com.normero.imeiping.R.layout.reply_detail_item;
        }
        break;
      }
      // Resolves c_icon_detail_item, bound later as AvatarImageBinding.
      case -74829939: {
        if(tag.equals("layout/c_icon_detail_item_0")) {
          return com.normero.imeiping.R.layout.c_icon_detail_item;
        }
        break;
      }
      // Resolves icon_selector_fragment, bound later as WallpaperManageBinding.
      case -68802336: {
        if(tag.equals("layout/icon_selector_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_selector_fragment;
        }
        break;
      }
      // Resolves setting_msg_main_fragment, bound later as SettingBinding.
      case -68170315: {
        if(tag.equals("layout/setting_msg_main_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_msg_main_fragment;
        }
        break;
      }
      // Resolves wallpaper_item_fragment, bound later as RecyclerBinding2.
      case -56739893: {
        if(tag.equals("layout/wallpaper_item_fragment_0")) {
          return com.normero.imeiping.R.layout.wallpaper_item_fragment;
        }
        break;
      }
      // Resolves setting_likelist_item, bound later as ImageUserItemBinding; this is the last
      // negative hash case.
      case -46390022: {
        if(tag.equals("layout/setting_likelist_item_0")) {
          return com.normero.imeiping.R.layout.setting_likelist_item;
        }
        break;
      }
      // First positive hash; resolves history_item, bound later as HistoryItemBinding.
      case 31139220: {
        if(tag.equals("layout/history_item_0")) {
          return com.normero.imeiping.R.layout.history_item;
        }
        break;
      }
      // Returns the lib R constant, the same value getDataBinder's base_layout case switches on,
      // so the round trip reaches BaseLayoutBinding.
      case 64706532: {
        if(tag.equals("layout/base_layout_0")) {
          return com.normero.lib.R.layout.base_layout;
        }
        break;
      }
      // Resolves home_fragment, bound later as HomeFragmentBinding.
      case 78294140: {
        if(tag.equals("layout/home_fragment_0")) {
          return com.normero.imeiping.R.layout.home_fragment;
        }
        break;
      }
      // Resolves h5_activity, bound later as TopBarLayoutBinding.
      case 121297805: {
        if(tag.equals("layout/h5_activity_0")) {
          return com.normero.imeiping.R.layout.h5_activity;
        }
        break;
      }
      // Resolves quickly_use_fragment, bound later as AppInfoBinding.
      case 154025699: {
        if(tag.equals("layout/quickly_use_fragment_0")) {
          return com.normero.imeiping.R.layout.quickly_use_fragment;
        }
        break;
      }
      // Resolves mine_collect_diy_fragment, bound later as SettingListBinding.
      case 158120520: {
        if(tag.equals("layout/mine_collect_diy_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_collect_diy_fragment;
        }
        break;
      }
      // Resolves home_more_user_item, bound later as AvatarItemBinding.
      case 173580617: {
        if(tag.equals("layout/home_more_user_item_0")) {
          return com.normero.imeiping.R.layout.home_more_user_item;
        }
        break;
      }
      // Resolves setting_fanslist_item, bound later as FocusUserItemBinding.
      case 174684465: {
        if(tag.equals("layout/setting_fanslist_item_0")) {
          return com.normero.imeiping.R.layout.setting_fanslist_item;
        }
        break;
      }
      // Resolves wallpaper_selector_fragment, bound later as PublishActivityBinding.
      case 202295423: {
        if(tag.equals("layout/wallpaper_selector_fragment_0")) {
          return com.normero.imeiping.R.layout.wallpaper_selector_fragment;
        }
        break;
      }
      // Resolves s_r_icon_item, bound later as ImageCellBinding2.
      case 236943500: {
        if(tag.equals("layout/s_r_icon_item_0")) {
          return com.normero.imeiping.R.layout.s_r_icon_item;
        }
        break;
      }
      // Resolves home_layout_item2; the tag's "2_0" ending keeps it apart from home_layout_item at
      // 1255449694.
      case 264193110: {
        if(tag.equals("layout/home_layout_item2_0")) {
          return com.normero.imeiping.R.layout.home_layout_item2;
        }
        break;
      }
      // Resolves diy_editor_fragment, bound later as EditWallpaperBinding.
      case 265530371: {
        if(tag.equals("layout/diy_editor_fragment_0")) {
          return com.normero.imeiping.R.layout.diy_editor_fragment;
        }
        break;
      }
      // Resolves dialog_select_app_item, bound later as AppItemBinding.
      case 282776851: {
        if(tag.equals("layout/dialog_select_app_item_0")) {
          return com.normero.imeiping.R.layout.dialog_select_app_item;
        }
        break;
      }
      // Resolves hot_key_item, bound later as HotKeyBinding.
      case 289202331: {
        if(tag.equals("layout/hot_key_item_0")) {
          return com.normero.imeiping.R.layout.hot_key_item;
        }
        break;
      }
      // Resolves comment_detail_item, bound later as ReplyItemBinding.
      case 313390765: {
        if(tag.equals("layout/comment_detail_item_0")) {
          return com.normero.imeiping.R.layout.comment_detail_item;
        }
        break;
      }
      // Resolves home_icon_item, bound later as ImageOverlayBinding.
      case 343654767: {
        if(tag.equals("layout/home_icon_item_0")) {
          return com.normero.imeiping.R.layout.home_icon_item;
        }
        break;
      }
      // Resolves icon_adapter_item, bound later as CloseImageBinding.
      case 398298901: {
        if(tag.equals("layout/icon_adapter_item_0")) {
          return com.normero.imeiping.R.layout.icon_adapter_item;
        }
        break;
      }
      // Resolves add_icon_item, bound later as IconSelectItemBinding.
      case 450663687: {
        if(tag.equals("layout/add_icon_item_0")) {
          return com.normero.imeiping.R.layout.add_icon_item;
        }
        break;
      }
      // Resolves add_wallpaper_item_fragment, bound later as SearchHotBinding.
      case 477555757: {
        if(tag.equals("layout/add_wallpaper_item_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_item_fragment;
        }
        break;
      }
      // Resolves icon_editor_floor_color_item, bound later as IconEditorFloorBinding.
      case 499334916: {
        if(tag.equals("layout/icon_editor_floor_color_item_0")) {
          return com.normero.imeiping.R.layout.icon_editor_floor_color_item;
        }
        break;
      }
      // Resolves setting_followlist_fragment, bound later as RecyclerTopBarBinding.
      case 510388125: {
        if(tag.equals("layout/setting_followlist_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_followlist_fragment;
        }
        break;
      }
      // Resolves like_user_small_detail_item, bound later as ImageCellBinding.
      case 669334921: {
        if(tag.equals("layout/like_user_small_detail_item_0")) {
          return com.normero.imeiping.R.layout.like_user_small_detail_item;
        }
        break;
      }
      // Resolves login_register_end_fragment, bound later as PasswordResetBinding.
      case 693454342: {
        if(tag.equals("layout/login_register_end_fragment_0")) {
          return com.normero.imeiping.R.layout.login_register_end_fragment;
        }
        break;
      }
      // Resolves setting_about_fragment, bound later as ProtocolTopBarBinding.
      case 705358663: {
        if(tag.equals("layout/setting_about_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_about_fragment;
        }
        break;
      }
      // Resolves home_wallpaper_item, bound later as ImageOnlyBinding2.
      case 780116252: {
        if(tag.equals("layout/home_wallpaper_item_0")) {
          return com.normero.imeiping.R.layout.home_wallpaper_item;
        }
        break;
      }
      // Resolves setting_msglist_item, bound later as NewsItemBinding.
      case 781224184: {
        if(tag.equals("layout/setting_msglist_item_0")) {
          return com.normero.imeiping.R.layout.setting_msglist_item;
        }
        break;
      }
      // Resolves lib_third_withdraw_suc_fragment to its app-side id.
      case 821112797: {
        if(tag.equals("layout/lib_third_withdraw_suc_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_suc_fragment;
        }
        break;
      }
      // Resolves setting_description_fragment, bound later as InputTopBarBinding.
      case 824045688: {
        if(tag.equals("layout/setting_description_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_description_fragment;
        }
        break;
      }
      // Resolves setting_blacklist_item, bound later as AvatarItemBinding2.
      case 852934842: {
        if(tag.equals("layout/setting_blacklist_item_0")) {
          return com.normero.imeiping.R.layout.setting_blacklist_item;
        }
        break;
      }
      // Resolves like_user_detail_item, bound later as UserInfoItemBinding.
      case 853304833: {
        if(tag.equals("layout/like_user_detail_item_0")) {
          return com.normero.imeiping.R.layout.like_user_detail_item;
        }
        break;
      }
      // Resolves icon_layout_item, bound later as RecyclerLayoutBinding.
      case 860526200: {
        if(tag.equals("layout/icon_layout_item_0")) {
          return com.normero.imeiping.R.layout.icon_layout_item;
        }
        break;
      }
      // Resolves add_wallpaper_search_fragment, bound later as SearchListBinding.
      case 889102968: {
        if(tag.equals("layout/add_wallpaper_search_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_search_fragment;
        }
        break;
      }
      // Resolves add_wallpaper_item, bound later as SplashImageBinding.
      case 906710148: {
        if(tag.equals("layout/add_wallpaper_item_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_item;
        }
        break;
      }
      // Resolves home_more_user_fragment, bound later as RecyclerWithTopBarBinding.
      case 936903366: {
        if(tag.equals("layout/home_more_user_fragment_0")) {
          return com.normero.imeiping.R.layout.home_more_user_fragment;
        }
        break;
      }
      // Resolves icon_info_fragment, bound later as AppItemBinding3.
      case 971147313: {
        if(tag.equals("layout/icon_info_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_info_fragment;
        }
        break;
      }
      // Resolves lib_third_recharge_fragment; lib_third_rechage_item has its own case at
      // 1950455731.
      case 978629218: {
        if(tag.equals("layout/lib_third_recharge_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_recharge_fragment;
        }
        break;
      }
      // Returns the app-side constant that getDataBinder's apes_divider case also switches on
      // before building SingleViewBinding.
      case 992611693: {
        if(tag.equals("layout/apes_divider_0")) {
          return com.normero.imeiping.R.layout.apes_divider;
        }
        break;
      }
      // Resolves wallpaper_more_item, bound later as ImagePreviewItemBinding.
      case 1043853900: {
        if(tag.equals("layout/wallpaper_more_item_0")) {
          return com.normero.imeiping.R.layout.wallpaper_more_item;
        }
        break;
      }
      // Resolves diy_item_fragment, bound later as EmptyListBinding.
      case 1045572253: {
        if(tag.equals("layout/diy_item_fragment_0")) {
          return com.normero.imeiping.R.layout.diy_item_fragment;
        }
        break;
      }
      // Resolves home_more_activity_item, bound later as ImageItemBinding.
      case 1058870533: {
        if(tag.equals("layout/home_more_activity_item_0")) {
          return com.normero.imeiping.R.layout.home_more_activity_item;
        }
        break;
      }
      // Resolves setting_likelist_fragment, bound later as RecyclerListTopBarBinding.
      case 1090536951: {
        if(tag.equals("layout/setting_likelist_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_likelist_fragment;
        }
        break;
      }
      // Resolves dialog_pay_info, bound later as PayInfoBinding.
      case 1095909384: {
        if(tag.equals("layout/dialog_pay_info_0")) {
          return com.normero.imeiping.R.layout.dialog_pay_info;
        }
        break;
      }
      // Resolves mine_collect_wallpaper_item, bound later as ImageBinding2.
      case 1199885213: {
        if(tag.equals("layout/mine_collect_wallpaper_item_0")) {
          return com.normero.imeiping.R.layout.mine_collect_wallpaper_item;
        }
        break;
      }
      // Returns the app-side id that getDataBinder pairs with the lib package's ArrowItemBinding.
      case 1210076680: {
        if(tag.equals("layout/apes_group_title_item_0")) {
          return com.normero.imeiping.R.layout.apes_group_title_item;
        }
        break;
      }
      // Resolves mine_collect_icon_item, bound later as ImageItemBinding3.
      case 1242843726: {
        if(tag.equals("layout/mine_collect_icon_item_0")) {
          return com.normero.imeiping.R.layout.mine_collect_icon_item;
        }
        break;
      }
      // Resolves home_layout_item, bound later as TitleRecyclerBinding.
      case 1255449694: {
        if(tag.equals("layout/home_layout_item_0")) {
          return com.normero.imeiping.R.layout.home_layout_item;
        }
        break;
      }
      // Resolves group_detail_icon_item, bound later as ImageBinding.
      case 1313218209: {
        if(tag.equals("layout/group_detail_icon_item_0")) {
          return com.normero.imeiping.R.layout.group_detail_icon_item;
        }
        break;
      }
      // Resolves add_wallpaper_collect_fragment, bound later as RecyclerEmptyItemBinding.
      case 1317768886: {
        if(tag.equals("layout/add_wallpaper_collect_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_collect_fragment;
        }
        break;
      }
      // Resolves group_edit_select_icon_item, bound later as AppItemBinding2.
      case 1369586743: {
        if(tag.equals("layout/group_edit_select_icon_item_0")) {
          return com.normero.imeiping.R.layout.group_edit_select_icon_item;
        }
        break;
      }
      // Resolves mine_collect_wallpaper_fragment, bound later as SettingListBinding2.
      case 1400824602: {
        if(tag.equals("layout/mine_collect_wallpaper_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_collect_wallpaper_fragment;
        }
        break;
      }
      // Resolves icon_editor_floor_shape_item, bound later as IconEditorSelectBinding.
      case 1430912262: {
        if(tag.equals("layout/icon_editor_floor_shape_item_0")) {
          return com.normero.imeiping.R.layout.icon_editor_floor_shape_item;
        }
        break;
      }
      // Resolves mine_collect_diy_item, bound later as ItemImageNameBinding.
      case 1516857803: {
        if(tag.equals("layout/mine_collect_diy_item_0")) {
          return com.normero.imeiping.R.layout.mine_collect_diy_item;
        }
        break;
      }
      // Returns the lib R constant, matching the lib-side label in getDataBinder's
      // empty_footer_layout case.
      case 1541489256: {
        if(tag.equals("layout/empty_footer_layout_0")) {
          return com.normero.lib.R.layout.empty_footer_layout;
        }
        break;
      }
      // Resolves mine_public_item, bound later as ImageNameItemBinding.
      case 1554001075: {
        if(tag.equals("layout/mine_public_item_0")) {
          return com.normero.imeiping.R.layout.mine_public_item;
        }
        break;
      }
      // Resolves add_icon_dialog_fragment, bound later as IconPickerBinding.
      case 1636523637: {
        if(tag.equals("layout/add_icon_dialog_fragment_0")) {
          return com.normero.imeiping.R.layout.add_icon_dialog_fragment;
        }
        break;
      }
      // Resolves main_search_fragment, bound later as SearchBinding.
      case 1692499063: {
        if(tag.equals("layout/main_search_fragment_0")) {
          return com.normero.imeiping.R.layout.main_search_fragment;
        }
        break;
      }
      // Resolves login_activity, bound later as FrameContainerBinding.
      case 1714328027: {
        if(tag.equals("layout/login_activity_0")) {
          return com.normero.imeiping.R.layout.login_activity;
        }
        break;
      }
      // Resolves setting_accout_safe_fragment, bound later as SettingsTopBarBinding.
      case 1743304501: {
        if(tag.equals("layout/setting_accout_safe_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_accout_safe_fragment;
        }
        break;
      }
      // Resolves setting_fragment, bound later as ProfileSettingsBinding.
      case 1745621589: {
        if(tag.equals("layout/setting_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_fragment;
        }
        break;
      }
      // Resolves act_fragment, bound later as TitledRecyclerBinding.
      case 1747735891: {
        if(tag.equals("layout/act_fragment_0")) {
          return com.normero.imeiping.R.layout.act_fragment;
        }
        break;
      }
      // Resolves lib_third_top_bar to its app-side id.
      case 1749120675: {
        if(tag.equals("layout/lib_third_top_bar_0")) {
          return com.normero.imeiping.R.layout.lib_third_top_bar;
        }
        break;
      }
      // Resolves add_icon_collect_fragment, bound later as RecyclerEmptyBinding2.
      case 1757227705: {
        if(tag.equals("layout/add_icon_collect_fragment_0")) {
          return com.normero.imeiping.R.layout.add_icon_collect_fragment;
        }
        break;
      }
      // Resolves mine_fragment, bound later as UserHomeBinding.
      case 1766067336: {
        if(tag.equals("layout/mine_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_fragment;
        }
        break;
      }
      // Resolves mine_collect_fragment, bound later as BottomTabsBinding.
      case 1769868221: {
        if(tag.equals("layout/mine_collect_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_collect_fragment;
        }
        break;
      }
      // Resolves wallpaper_editor_fragment, bound later as WallpaperPreviewBinding.
      case 1800480177: {
        if(tag.equals("layout/wallpaper_editor_fragment_0")) {
          return com.normero.imeiping.R.layout.wallpaper_editor_fragment;
        }
        break;
      }
      // Resolves wallpaper_sort_1_item, bound later as SortItemBinding.
      case 1853447153: {
        if(tag.equals("layout/wallpaper_sort_1_item_0")) {
          return com.normero.imeiping.R.layout.wallpaper_sort_1_item;
        }
        break;
      }
      // Resolves more_fragment, bound later as RecyclerBinding.
      case 1854070854: {
        if(tag.equals("layout/more_fragment_0")) {
          return com.normero.imeiping.R.layout.more_fragment;
        }
        break;
      }
      // Resolves mine_collect_icon_fragment, bound later as SettingListFragmentBinding.
      case 1876795723: {
        if(tag.equals("layout/mine_collect_icon_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_collect_icon_fragment;
        }
        break;
      }
      // Resolves common_top_bar, bound later as ActionBarBinding.
      case 1905793675: {
        if(tag.equals("layout/common_top_bar_0")) {
          return com.normero.imeiping.R.layout.common_top_bar;
        }
        break;
      }
      // Resolves banner_point_pink_item_layout, bound later as PreviewImageBinding.
      case 1920605915: {
        if(tag.equals("layout/banner_point_pink_item_layout_0")) {
          return com.normero.imeiping.R.layout.banner_point_pink_item_layout;
        }
        break;
      }
      // Resolves wallpaper_fragment, bound later as HomeBinding2.
      case 1920991779: {
        if(tag.equals("layout/wallpaper_fragment_0")) {
          return com.normero.imeiping.R.layout.wallpaper_fragment;
        }
        break;
      }
      // Resolves icon_search_item, bound later as ImageItemBinding2.
      case 1941176890: {
        if(tag.equals("layout/icon_search_item_0")) {
          return com.normero.imeiping.R.layout.icon_search_item;
        }
        break;
      }
      // Resolves dialog_select_app, bound later as SearchAppBinding.
      case 1941556161: {
        if(tag.equals("layout/dialog_select_app_0")) {
          return com.normero.imeiping.R.layout.dialog_select_app;
        }
        break;
      }
      // Resolves lib_third_rechage_item; the tag keeps that exact spelling, so
      // "lib_third_recharge_item" would not match.
      case 1950455731: {
        if(tag.equals("layout/lib_third_rechage_item_0")) {
          return com.normero.imeiping.R.layout.lib_third_rechage_item;
        }
        break;
      }
      // Resolves mine_collect_userlist_fragment, bound later as ListWithTopBarBinding.
      case 1957279451: {
        if(tag.equals("layout/mine_collect_userlist_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_collect_userlist_fragment;
        }
        break;
      }
      // Resolves login_main_fragment, bound later as LoginBinding.
      case 1985790540: {
        if(tag.equals("layout/login_main_fragment_0")) {
          return com.normero.imeiping.R.layout.login_main_fragment;
        }
        break;
      }
      // Resolves wallpaper_editor_item, bound later as ImageItemBinding5.
      case 1997926836: {
        if(tag.equals("layout/wallpaper_editor_item_0")) {
          return com.normero.imeiping.R.layout.wallpaper_editor_item;
        }
        break;
      }
      // Resolves icon_detail_fragment, bound later as AppDetailBinding.
      case 2033892590: {
        if(tag.equals("layout/icon_detail_fragment_0")) {
          return com.normero.imeiping.R.layout.icon_detail_fragment;
        }
        break;
      }
      // Resolves lib_third_withdraw_record_item to its app-side id.
      case 2036462804: {
        if(tag.equals("layout/lib_third_withdraw_record_item_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_record_item;
        }
        break;
      }
      // Resolves setting_people_fragment, bound later as UserInfoBinding.
      case 2047549149: {
        if(tag.equals("layout/setting_people_fragment_0")) {
          return com.normero.imeiping.R.layout.setting_people_fragment;
        }
        break;
      }
      // Resolves mine_hased_fragment, bound later as MainTabBinding.
      case 2064335502: {
        if(tag.equals("layout/mine_hased_fragment_0")) {
          return com.normero.imeiping.R.layout.mine_hased_fragment;
        }
        break;
      }
      // Resolves add_wallpaper_local_fragment, bound later as XRecyclerEmptyBinding.
      case 2068508117: {
        if(tag.equals("layout/add_wallpaper_local_fragment_0")) {
          return com.normero.imeiping.R.layout.add_wallpaper_local_fragment;
        }
        break;
      }
      // Resolves lib_third_withdraw_account_fragment to its app-side id.
      case 2110077297: {
        if(tag.equals("layout/lib_third_withdraw_account_fragment_0")) {
          return com.normero.imeiping.R.layout.lib_third_withdraw_account_fragment;
        }
        break;
      }
      // Largest hash in the list; resolves pay_order_fragment, bound later as PayBinding.
      case 2138445838: {
        if(tag.equals("layout/pay_order_fragment_0")) {
          return com.normero.imeiping.R.layout.pay_order_fragment;
        }
        break;
      }
      // Hashes with no case come here and then reach the same return 0 as mismatched strings.
      default: break;
    }
    // 0 is the single not-found result for the null, unknown-hash and equals-mismatch paths.
    return 0;
  }
  /**
   * Holds the table read by convertBrIdToString; an id is used directly as an index, so an entry's
   * position is its id.
   */
  private static class InnerBrLookup {
    /**
     * With one entry, 0 is the only id that has a name; convertBrIdToString reads sKeys.length on
     * each call, so its bounds test follows the array's size.
     */
    static String[] sKeys = new String[] {
      "_all"
    };
  }
}
