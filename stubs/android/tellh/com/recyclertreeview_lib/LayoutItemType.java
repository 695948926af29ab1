// Stand-in for the RecyclerTreeView library (tree view on a RecyclerView): LayoutItemType, the
// content of a tree node names the layout of its row.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
