// Stand-in for the RecyclerTreeView library: TreeNode, one node of the tree with its content,
// parent, children and expanded state.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's TreeNode, this has no lock, so a click can never be kept from toggling a
 * node.
 */
public class TreeNode<T extends LayoutItemType> {
    private final T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    /** The live list of children: changing it changes the tree. */
    public List<TreeNode> getChildList() {
        return childList;
    }

    public TreeNode addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    public TreeNode getParent() {
        return parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    /** Depth below the root: 0 for a root. */
    public int getHeight() {
        return parent == null ? 0 : parent.getHeight() + 1;
    }

    @Override
    public String toString() {
        return "TreeNode{content=" + content + ", isExpand=" + isExpand + "}";
    }
}
