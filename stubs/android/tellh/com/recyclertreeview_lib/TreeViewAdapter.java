// Stand-in for the RecyclerTreeView library: TreeViewAdapter. It shows the expanded part of the
// tree as a list, rows indented by depth and made by the binder of the content's layout. A click
// on a row goes to the OnTreeNodeListener first; unless it takes it, a branch expands or collapses
// (its rows inserted or removed). collapseBrotherNode collapses the node's expanded siblings and
// tells the listener (onToggle) about each row whose state changed.
package tellh.com.recyclertreeview_lib;

import android.os.Bundle;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's adapter, this has no refresh method, so the shown tree can't be replaced
 * after construction.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String KEY_IS_EXPAND = "IS_EXPAND";
    private static final int PADDING = 30;

    public interface OnTreeNodeListener {
        /** @return true if the click is handled here and the node must not toggle */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            addDisplayNodes(nodes);
        }
    }

    private void addDisplayNodes(List<TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                addDisplayNodes(node.getChildList());
            }
        }
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == viewType) {
                return binder.provideViewHolder(view);
            }
        }
        return viewBinders.get(0).provideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (!payloads.isEmpty() && onTreeNodeListener != null) {
            for (Object payload : payloads) {
                if (payload instanceof Bundle && ((Bundle) payload).containsKey(KEY_IS_EXPAND)) {
                    onTreeNodeListener.onToggle(((Bundle) payload).getBoolean(KEY_IS_EXPAND), holder);
                }
            }
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        holder.itemView.setPaddingRelative(node.getHeight() * PADDING, 3, 3, 3);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getLayoutPosition();
                if (at < 0 || at >= displayNodes.size()) {
                    return;
                }
                onNodeClick(displayNodes.get(at), holder);
            }
        });
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == node.getContent().getLayoutId()) {
                binder.bindView(holder, position, node);
            }
        }
    }

    private void onNodeClick(TreeNode node, RecyclerView.ViewHolder holder) {
        if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
            return;
        }
        // No lock check follows here, unlike the library, where a locked branch ignores the click.
        if (node.isLeaf()) {
            return;
        }
        int start = displayNodes.indexOf(node) + 1;
        if (!node.isExpand()) {
            notifyItemRangeInserted(start, insertChildren(node, start));
        } else {
            // The library can be set to collapse expanded descendants along with their parent;
            // this stub has no such option.
            notifyItemRangeRemoved(start, removeChildren(node));
            node.collapse();
        }
    }

    /** Shows the node's children (and their expanded descendants) from index start; expands the node. */
    private int insertChildren(TreeNode node, int start) {
        int count = 0;
        for (Object child : node.getChildList()) {
            TreeNode childNode = (TreeNode) child;
            displayNodes.add(start + count++, childNode);
            if (childNode.isExpand()) {
                count += insertChildren(childNode, start + count);
            }
        }
        node.expand();
        return count;
    }

    /** Hides all descendants of the node; the descendants keep their own expanded state. */
    private int removeChildren(TreeNode node) {
        int count = 0;
        for (Object child : node.getChildList()) {
            TreeNode childNode = (TreeNode) child;
            if (displayNodes.remove(childNode)) {
                count++;
            }
            if (childNode.isExpand()) {
                count += removeChildren(childNode);
            }
        }
        return count;
    }

    public void collapseBrotherNode(TreeNode node) {
        final List<TreeNode> oldNodes = new ArrayList<>(displayNodes);
        final boolean[] oldExpand = new boolean[oldNodes.size()];
        for (int i = 0; i < oldNodes.size(); i++) {
            oldExpand[i] = oldNodes.get(i).isExpand();
        }
        List<TreeNode> brothers = new ArrayList<>();
        if (node.isRoot()) {
            for (TreeNode displayNode : displayNodes) {
                if (displayNode.isRoot()) {
                    brothers.add(displayNode);
                }
            }
        } else {
            for (Object child : node.getParent().getChildList()) {
                brothers.add((TreeNode) child);
            }
        }
        for (TreeNode brother : brothers) {
            if (brother != node && brother.isExpand()) {
                removeChildren(brother);
                brother.collapse();
            }
        }
        final List<TreeNode> newNodes = new ArrayList<>(displayNodes);
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldNodes.size();
            }

            @Override
            public int getNewListSize() {
                return newNodes.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return oldNodes.get(oldPosition) == newNodes.get(newPosition);
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return oldExpand[oldPosition] == newNodes.get(newPosition).isExpand();
            }

            @Override
            public Object getChangePayload(int oldPosition, int newPosition) {
                Bundle payload = new Bundle();
                payload.putBoolean(KEY_IS_EXPAND, newNodes.get(newPosition).isExpand());
                return payload;
            }
        }).dispatchUpdatesTo(this);
    }
}
