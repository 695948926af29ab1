/*
 * Builds a checkable tree of categories with their assets as leaves and posts the checked remote
 * ids on EventBus when the update button is pressed. onCreateView reads preselected ids from the
 * arguments, links category nodes by parent id, hangs assets under their category, sorts each
 * level by name and precomputes per-category counts of checked descendants before wiring the
 * TreeViewAdapter. A second, flat CategoryAdapter gets the same root list for text search, and the
 * search checkbox swaps which of the two RecyclerViews is visible. The listener classes of this
 * package call back into submitSelection, toggleSearchMode and the package-private adapter and
 * searchQuery fields.
 */
package de.mitaria.android.mts_smart.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import de.mitaria.android.mts_smart.MainApplication;
import de.mitaria.android.mts_smart.adapters.CategoryAdapter;
import de.mitaria.android.mts_smart.demo.R;
import de.mitaria.android.mts_smart.events.LongListPair;
import de.mitaria.android.mts_smart.ui.AssetAdapter;
import de.mitaria.android.mts_smart.ui.AssetItem;
import de.mitaria.android.mts_smart.ui.CategoryBinder;
import de.mitaria.android.mts_smart.ui.CategoryItem;
import de.mitaria.android.mts_smart.ui.SelectableItem;
import de.mitaria.android.mts_smart.webservice.SyncManager;
import de.mitaria.android.mts_smart.webservice.models.Address;
import de.mitaria.android.mts_smart.webservice.models.Product;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CategoryFragment extends Fragment
{
	/**
	 * Last search text; applied to the search adapter's filter at the end of onCreateView, so a
	 * view rebuilt by the same fragment instance filters with the text last typed.
	 */
	CharSequence searchQuery = "";
	/**
	 * Tree adapter, read by ExpandToggleListener and handed to the search adapter as its listener;
	 * stays null when the layout has no category container or the DAO returns null.
	 */
	TreeViewAdapter adapter;
	private RecyclerView searchRecyclerView;
	/**
	 * Remote ids to pre-check; both sets stay null unless the arguments carry "ids" and "types"
	 * arrays of equal length.
	 */
	private Set<Long> preselectedCategoryIds;
	private Set<Long> preselectedAssetIds;

	@Override 
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		final View fragmentView = inflater.inflate(R.layout.fragment_category, container, false);

		Bundle args = getArguments();
		if (args != null)
		{
			long[] ids = args.getLongArray("ids");
			int[] types = args.getIntArray("types");
			// Parallel arrays: types[i] says what ids[i] is, e.g. ids {5, 9} with types {asset,
			// category} pre-checks asset 5 and category 9; unequal lengths skip preselection, and
			// types matching neither constant are ignored.
			if ((ids != null) && (types != null) && (ids.length == types.length))
			{
				preselectedCategoryIds = new HashSet<>();
				preselectedAssetIds = new HashSet<>();
				for (int i = 0; i < ids.length; i++)
				{
					if (types[i] == SyncManager.FILE_TYPE_ASSET)
						this.preselectedAssetIds.add(ids[i]);
					if (types[i] == SyncManager.FILE_TYPE_CATEGORY)
						this.preselectedCategoryIds.add(ids[i]);
				}
			}
		}

		// These stay null when the container or the category list is missing, and the wiring
		// further down then gets null or is skipped.
		List<TreeNode> items = null;
		AssetAdapter assetItemDelegate = null;
		CategoryBinder categoryItemDelegate = null;

		final RecyclerView categoryRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.container);
		if (categoryRecyclerView != null)
		{
			final List<Address> categories = MainApplication.getInstance().getDaoSession().getCategoryDao().loadAll();

			if (categories != null)
			{
				// First pass: one node per category keyed by remote id; a later category with the
				// same remote id replaces the earlier one in the map.
				items = new ArrayList<>();
				// Tree nodes of all categories, keyed by category id
				Map<Long, TreeNode> mapMenuItems = new HashMap<>();

				for (Address category : categories)
				{
					CategoryItem categoryItem = new CategoryItem(category);
					if ((this.preselectedCategoryIds != null) && (this.preselectedCategoryIds.contains(category.getRemoteId())))
						categoryItem.checked = true;
					TreeNode menuItem = new TreeNode<>(categoryItem);
					mapMenuItems.put(category.getRemoteId(), menuItem);
				}
				// Second pass links each child under the node of its parent id; it is separate
				// because a parent may come after its child in loadAll order. A category whose
				// parent id has no node stays unattached and becomes a root below.
				for (Address category : categories)
				{
					TreeNode childMenuItem = mapMenuItems.get(category.getRemoteId());
					TreeNode parentMenuItem = mapMenuItems.get(category.getParentId());

					if ((parentMenuItem != null) && (childMenuItem != null))
						parentMenuItem.addChild(childMenuItem);
				}

				final List<Product> assets = MainApplication.getInstance().getDaoSession().getAssetDao().loadAll();
				if (assets != null)
				{
					for (Product asset : assets)
					{
						if (asset != null)
						{
							// Assets whose category id matches no category are left out of the
							// tree.
							final TreeNode parentMenuItem = mapMenuItems.get(asset.getCategoryId());
							if (parentMenuItem != null)
							{
								AssetItem assetItem = new AssetItem(asset);
								// Asset preselection compares the remote id getRemoteId(), not getId().
								if ((this.preselectedAssetIds != null) && (this.preselectedAssetIds.contains(asset.getRemoteId())))
									assetItem.checked = true;
								TreeNode assetMenuItem = new TreeNode(assetItem);
								parentMenuItem.addChild(assetMenuItem);
							}
						}
					}
				}

				// Assets and subcategories of one category are sorted together, since both
				// contents are cast to SelectableItem for their names.
				for (Address category : categories)
				{
					TreeNode currentMenuItem = mapMenuItems.get(category.getRemoteId());

					List<TreeNode> childNodes = currentMenuItem.getChildList();
					if (childNodes != null)
					{
						// String.compareTo is case-sensitive, so a child named "Zeta" sorts before
						// one named "alpha".
						Collections.sort(childNodes, (node1, node2) ->
						{
							return ((SelectableItem)node1.getContent()).getName().compareTo(((SelectableItem)node2.getContent()).getName());
						});
					}

					// Nodes without parent are the roots of the tree
					if (currentMenuItem.getParent() == null)
						items.add(currentMenuItem);
				}

				// Roots get the same name order as children.
				Collections.sort(items, (node1, node2) ->
				{
					return ((SelectableItem)node1.getContent()).getName().compareTo(((SelectableItem)node2.getContent()).getName());
				});

				// This must run after all links are made, because the counting walks up through
				// getParent().
				updateSelectionCount(items);

				// The adapter is built with both binders and each binder is then given the
				// adapter, so they hold references to each other.
				LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
				categoryRecyclerView.setLayoutManager(layoutManager);

				assetItemDelegate = new AssetAdapter();
				categoryItemDelegate = new CategoryBinder();
				this.adapter = new TreeViewAdapter(items, Arrays.asList(assetItemDelegate, categoryItemDelegate));
				assetItemDelegate.setFastAdapter(this.adapter);
				categoryItemDelegate.setFastAdapter(this.adapter);
				this.adapter.setOnTreeNodeListener(new ExpandToggleListener(this));
				categoryRecyclerView.setAdapter(this.adapter);
			}
		}

		Button cancelButton = (Button) fragmentView.findViewById(R.id.button_cancel);
		if (cancelButton != null)
			cancelButton.setOnClickListener(new CancelClickListener3(this));

		final Button updateButton = (Button) fragmentView.findViewById(R.id.button_update);
		// The listener captures this same root list, so submitSelection later walks these nodes
		// and their checked flags.
		if (updateButton != null)
			updateButton.setOnClickListener(new UpdateClickListener(this, items));


		final CheckBox searchSelection = (CheckBox) fragmentView.findViewById(R.id.search_check);

		// The search list starts invisible and the tree visible; the search field stays disabled
		// until the checkbox switches search mode on.
		this.searchRecyclerView = (RecyclerView) fragmentView.findViewById(R.id.container_search);
		if (this.searchRecyclerView != null)
		{
			DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
			this.searchRecyclerView.addItemDecoration(dividerItemDecoration);
			this.searchRecyclerView.setHasFixedSize(true);
			LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
			this.searchRecyclerView.setLayoutManager(linearLayoutManager);
			this.searchRecyclerView.setItemAnimator(new DefaultItemAnimator());
			CategoryAdapter categoryAdapter= new CategoryAdapter(items);
			this.searchRecyclerView.setAdapter(categoryAdapter);

			this.searchRecyclerView.setVisibility(View.INVISIBLE);
			categoryRecyclerView.setVisibility(View.VISIBLE);

			// Links the two views of the same nodes: the search adapter is told about the tree
			// adapter, and both binders report selection changes to the search adapter.
			categoryAdapter.setListener(this.adapter);
			if (assetItemDelegate != null)
				assetItemDelegate.setSelectionListener(categoryAdapter);
			if (categoryItemDelegate != null)
				categoryItemDelegate.setSelectionListener(categoryAdapter);

			EditText searchText = (EditText) fragmentView.findViewById(R.id.search);

			if (searchText != null)
			{
				searchText.setEnabled(false);

				searchText.setOnEditorActionListener(new CategoryEditorActionListener(this, searchText));
				searchText.addTextChangedListener(new SearchTextWatcher3(this, categoryAdapter));
			}

			// Applies the stored query once so the search list starts filtered; on first creation
			// the query is empty.
			categoryAdapter.getFilter().filter(this.searchQuery);
		}

		if (searchSelection != null)
		{
			EditText searchText = (EditText) fragmentView.findViewById(R.id.search);
			// The checkbox listener gets the tree view and search field looked up here, and
			// toggleSearchMode uses both on every click.
			searchSelection.setOnClickListener(new SearchToggleClickListener(this, searchSelection, categoryRecyclerView, searchText));
		}

		return fragmentView;
	}

	/**
	 * Collects the remote ids of every checked asset and category in the tree, posts them as one
	 * LongListPair (assets first, categories second) on the default EventBus, then pops this
	 * fragment; e.g. checked category 4 holding checked asset 11 gives assets [11] and categories
	 * [4].
	 */
	final void submitSelection(List<TreeNode> items)
	{
		ArrayList<Long> assetIds = new ArrayList<>();
		ArrayList<Long> categoryIds = new ArrayList<>();
		collectSelectedIds(assetIds, categoryIds, items);
		LongListPair event = new LongListPair(assetIds, categoryIds);

		org.greenrobot.eventbus.EventBus.getDefault().post(event);
		getActivity().getSupportFragmentManager().popBackStack();
	}

	/**
	 * Checked shows the search list and enables typing; unchecked clears focus and hides the
	 * keyboard before disabling the field, then shows the tree again. Only visibility and the
	 * field's enabled state change.
	 */
	final void toggleSearchMode(CheckBox searchSwitch, RecyclerView categoryRecyclerView, EditText searchText)
	{
		if (searchSwitch.isChecked())
		{
			this.searchRecyclerView.setVisibility(View.VISIBLE);
			categoryRecyclerView.setVisibility(View.INVISIBLE);

			searchText.setEnabled(true);
		}
		else
		{
			searchText.clearFocus();
			final InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm != null)
				imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);

			searchText.setEnabled(false);

			this.searchRecyclerView.setVisibility(View.INVISIBLE);
			categoryRecyclerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onResume()
	{
		super.onResume();
	}

	@Override
	public final void onPause()
	{
		super.onPause();
	}
 
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public final void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
	}

	@Override
	public final void onPrepareOptionsMenu(Menu menu)
	{
		// Same menu rules as the asset list: sync entries hidden, scan results shown only while
		// enabled.
		MainApplication.getInstance().hideSyncMenuItems(menu);

		MenuItem menuSync = menu.findItem(R.id.action_sync);
		if (menuSync != null)
			menuSync.setVisible(false);

		MenuItem menuScanResults = menu.findItem(R.id.action_scan_results);
		if (menuScanResults != null)
			menuScanResults.setVisible(MainApplication.getInstance().isScanResultsEnabled());
	}	

	/**
	 * Depth-first pre-order walk: a node's own id is added before those of its children, so list
	 * order follows the sorted tree.
	 */
	private final void collectSelectedIds(ArrayList<Long> assetIds, ArrayList<Long> categoryIds, List<TreeNode> items)
	{
		for (TreeNode item : items)
		{
			if (item != null)
			{
				Object nodeContent = item.getContent();

				if (nodeContent instanceof AssetItem)
				{
					AssetItem assetItem = (AssetItem)nodeContent;
					if ((assetItem != null) && assetItem.checked)
						assetIds.add(assetItem.asset.getRemoteId());
				}
				else if (nodeContent instanceof CategoryItem)
				{
					CategoryItem categoryItem = (CategoryItem)nodeContent;
					if ((categoryItem != null) && (categoryItem.checked))
						categoryIds.add(categoryItem.category.getRemoteId());
				}

				// Descends into every non-leaf node whether or not it is checked, so a checked
				// asset under an unchecked category is still collected.
				if (!item.isLeaf())
					collectSelectedIds(assetIds, categoryIds, item.getChildList());
			}
		}
	}

	/**
	 * For each checked node, adds one to selectedCount of every category above it, then recurses
	 * into its children. Example: root A holds checked B, which holds checked asset x; x adds 1 to
	 * B and A, B adds 1 to A, giving A=2, B=1. Counts are only ever added to, so a second call
	 * over the same nodes doubles them.
	 */
	private void updateSelectionCount(List<TreeNode> treeNodes)
	{
		if ((treeNodes == null) || (treeNodes.size() == 0))
			return;
		for (TreeNode menuItem : treeNodes)
		{
			Object nodeContent = menuItem.getContent();

			if (nodeContent instanceof AssetItem)
			{
				AssetItem assetItem = (AssetItem)nodeContent;
				if ((assetItem != null) && assetItem.checked)
					incrementAncestorCounts(menuItem.getParent());
			}
			else if (nodeContent instanceof CategoryItem)
			{
				CategoryItem categoryItem = (CategoryItem)nodeContent;
				if ((categoryItem != null) && (categoryItem.checked))
					incrementAncestorCounts(menuItem.getParent());
			}

			updateSelectionCount(menuItem.getChildList());
		}
	}

	// Counts a checked descendant on every category up to the root
	private void incrementAncestorCounts(TreeNode treeNode)
	{
		// Recursion ends where getParent() returns null.
		if (treeNode == null)
			return;

		// Non-category ancestors are skipped, but the walk still continues past them.
		Object nodeContent = treeNode.getContent();
		if (nodeContent instanceof CategoryItem)
		{
			CategoryItem categoryItem = (CategoryItem)nodeContent;
			if (categoryItem != null)
				categoryItem.selectedCount++;
		}

		incrementAncestorCounts(treeNode.getParent());
	}
}
