/*
 * A quad tree that indexes ItemGroups by their bounds. insert hands a group to the first child
 * whose bounds fully contain it and otherwise keeps it in this node's own set, so groups that
 * cross a quadrant line stay in the parent. A node that holds more than 50 groups of its own,
 * below depth 40, splits once into four quadrants and moves down every group that fits.
 * collectWithin walks only the nodes whose bounds meet the query and collects the groups whose
 * bounds intersect it.
 */
package app.map.overlay;

import io.IoUtils;

import checks.Checks;

import app.functions.CollectionFactory;

import geo.GeoBounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class QuadTreeNode {
    public final GeoBounds bounds;
    public final int depth;
    public ArrayList children = null;
    public Set items;

    public QuadTreeNode(double d, double d2, double d3, double d4, int i) {
        this(new GeoBounds(d, d2, d3, d4), i);
    }

    public final void insert(ItemGroup cluster) {
        if (!tryInsertIntoChild(cluster)) {
            // The item set is created only on the first group kept at this node.
            Set created = (Set) IoUtils.getOrCreate(this.items, new CollectionFactory(13));
            this.items = created;
            created.add(cluster);
            // Split into four quadrants once a node holds too many items
            if (this.children == null && this.items.size() > 50 && this.depth < 40) {
                ArrayList arrayList = new ArrayList(4);
                this.children = arrayList;
                GeoBounds geoBounds = this.bounds;
                double d = geoBounds.minX;
                double d2 = geoBounds.maxX;
                double d3 = (d + d2) * 0.5d;
                double d4 = geoBounds.minY;
                double d5 = geoBounds.maxY;
                double d6 = (d4 + d5) * 0.5d;
                int i = this.depth + 1;
                // Child order is low-x/low-y, high-x/low-y, low-x/high-y, high-x/high-y. For
                // bounds x 0..10 and y 0..4 the midpoints are 5 and 2, so the first child is x
                // 0..5, y 0..2.
                arrayList.add(new QuadTreeNode(d, d3, d4, d6, i));
                this.children.add(new QuadTreeNode(d3, d2, d4, d6, i));
                this.children.add(new QuadTreeNode(geoBounds.minX, d3, d6, d5, i));
                this.children.add(new QuadTreeNode(d3, d2, d6, d5, i));
                // Groups already stored are offered to the new children, and each one a child
                // accepts leaves this node's set.
                Iterator it = this.items.iterator();
                while (it.hasNext()) {
                    if (tryInsertIntoChild((ItemGroup) it.next())) {
                        it.remove();
                    }
                }
            }
        }
    }

    public QuadTreeNode(GeoBounds geoBounds, int i) {
        this.bounds = geoBounds;
        this.depth = i;
    }

    public final boolean tryInsertIntoChild(ItemGroup cluster) {
        // Without children the loop runs zero times and the method returns false. With children,
        // the first one in list order that contains the group takes it.
        for (QuadTreeNode quadTreeNode : (List<QuadTreeNode>) Checks.orEmpty(this.children)) {
            if (quadTreeNode.bounds.contains(cluster.bounds)) {
                quadTreeNode.insert(cluster);
                return true;
            }
        }
        return false;
    }

    public final void collectWithin(GeoBounds geoBounds, ArrayList arrayList) {
        GeoBounds geoBounds2 = this.bounds;
        // A node whose bounds miss the query is skipped together with its whole subtree.
        if (geoBounds2.intersects(geoBounds)) {
            // Children are searched first, so their groups come before this node's own groups in
            // the list.
            for (QuadTreeNode child : (List<QuadTreeNode>) Checks.orEmpty(this.children)) {
                child.collectWithin(geoBounds, arrayList);
            }
            if (this.items != null) {
                // When the query covers this node's whole box, every stored group is added without
                // a test of its own.
                if (geoBounds.contains(geoBounds2)) {
                    arrayList.addAll(this.items);
                    return;
                }
                for (ItemGroup group : (Set<ItemGroup>) this.items) {
                    if (geoBounds.intersects(group.bounds)) {
                        arrayList.add(group);
                    }
                }
            }
        }
    }
}
