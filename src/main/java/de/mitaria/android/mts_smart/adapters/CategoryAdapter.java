/*
 * Flattens a tree of category and asset nodes into a name-sorted list that can be searched by text
 * and shown as rows with a name, an icon and a checkbox. The constructor fills allItems. items,
 * the list that is shown and counted, is replaced by the results of CategoryFilter. Checkbox taps
 * go to CategoryClickListener, which updates the node and its ancestors and then refreshes the
 * TreeViewAdapter held in listener rather than this adapter.
 */
package de.mitaria.android.mts_smart.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;
import tellh.com.recyclertreeview_lib.LayoutItemType;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.ui.AssetItem;
import de.mitaria.android.mts_smart.webservice.TrackerDataHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter implements
        Filterable {

    /**
     * Package-private so CategoryClickListener can refresh it after a checkbox change. When it is
     * null, no refresh happens.
     */
    TreeViewAdapter listener;

    private Context context;

    /**
     * The items show in the recycler view
     */
    List<CategoryItem> items = new ArrayList<>();

    /**
     * All items, from which every filtering starts
     */
    List<CategoryItem> allItems = new ArrayList<>();

    /**
     * Set the view data
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final CategoryHolder holder = (CategoryHolder) viewHolder;
        final CategoryItem item = items.get(position);

        if (item != null) {
            if (holder.name != null) {
                holder.name.setText(item.name);
            }

            // Each item built by addCategories has its node set, so this read relies on items
            // coming from there.
            LayoutItemType content = item.node.getContent();

            if (content != null) {

                // Object is an asset
                if (content instanceof AssetItem) {

                    AssetItem assetItem = (AssetItem) content;

                    if (assetItem != null) {
                        // The checkbox shows the stored checked flag, so a reused row displays the
                        // state of its current asset.
                        holder.checkBox.setChecked(assetItem.checked);

                        String iconName = assetItem.asset.getSymbol();

                        if (iconName != null) {
                            int iconId = MainApplication.getInstance().getDrawableIdByName(iconName, null);

                            // 0 means no drawable by that name, so the generic icon is used.
                            if (iconId == 0) iconId = R.drawable.unknown;

                            holder.image.setImageResource(iconId);
                            holder.image.setVisibility(View.VISIBLE);
                        } else {
                            // Clears the drawable but leaves the visibility as it was.
                            holder.image.setImageDrawable(null);
                        }
                    }

                    // Object is a category
                } else if (content instanceof de.mitaria.android.mts_smart.ui.CategoryItem) {

                    de.mitaria.android.mts_smart.ui.CategoryItem categoryItem = (de.mitaria.android.mts_smart.ui.CategoryItem) content;

                    if (categoryItem != null) {
                        holder.checkBox.setChecked(categoryItem.checked);
                        holder.image.setVisibility(View.VISIBLE);
                        // Every category row uses the generic unknown icon.
                        holder.image.setImageResource(R.drawable.unknown);
                    }

                }

                if (holder.checkBox != null) {
                    // Registered only when the node has content. The listener keeps the holder so
                    // it can read the checkbox state at click time.
                    holder.checkBox.setOnClickListener(new CategoryClickListener(this, item, holder));
                }
            }
        }
    }

    /**
     * Constructor of the adapter
     * All items will be filled here
     */
    public CategoryAdapter(List<TreeNode> nodes) {
        // Items are sorted by name across the whole flattened list, so children no longer follow
        // their parent. Only allItems is filled here.
        super();

        // 1. Conversion in an easier structure
        addCategories(allItems, nodes);

        // 2. Sort
        Collections.sort(allItems, (object1, object2) -> object1.name.compareTo(object2.name));
    }

    /**
     * Return the size of the entities
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    public final void setListener(TreeViewAdapter listener) {
        this.listener = listener;
    }

    /**
     * Add the organised tree of categories as flatten structure to the target collection
     */
    private void addCategories(List<CategoryItem> target, List<TreeNode> nodes) {

        // Walks the tree depth first and adds each node before its children. For example, category
        // A with a child asset B, followed by category C, gives A, B, C before the sort. A null
        // node is skipped together with its subtree.
        for (TreeNode node : nodes) {

            if (node != null) {

                LayoutItemType content = node.getContent();

                // name stays null when the content is neither an asset nor a category. The
                // constructor's sort and the filter both call methods on name, so they fail on
                // such an item.
                CategoryItem item = new CategoryItem();
                item.node = node;

                // Object is an asset
                if (content instanceof AssetItem) {

                    AssetItem assetItem = (AssetItem) content;

                    if (assetItem != null)
                        item.name = TrackerDataHelper.describeAsset(assetItem.asset);

                    // Object is a category
                } else if (content instanceof de.mitaria.android.mts_smart.ui.CategoryItem) {

                    de.mitaria.android.mts_smart.ui.CategoryItem categoryItem = (de.mitaria.android.mts_smart.ui.CategoryItem) content;

                    if (categoryItem != null) {
                        item.name = categoryItem.category.getName();
                    }
                }

                target.add(item);

                // The child list is read only for inner nodes. Leaves end the recursion.
                if (!node.isLeaf()) {
                    addCategories(target, node.getChildList());
                }
            }
        }
    }

    @Override
    public final Filter getFilter() {
        // Each call returns a new CategoryFilter. The byte argument only selects the
        // package-visible constructor.
        return new CategoryFilter(this, (byte) 0);
    }

    /**
     * Create a view holder
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Keeps the parent's context for inflating rows.
        context = parent.getContext();
        return new CategoryHolder(LayoutInflater.from(context).inflate(R.layout.recycle_category_asset, parent, false));
    }
}
