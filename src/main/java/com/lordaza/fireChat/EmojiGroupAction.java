package com.lordaza.fireChat;

import com.lordaza.helper.EmojiHelper;
import com.lordaza.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

/**
 * Ids 0 and 1 take a grouped emoji stream and add one EmojiHelper per group to list. Ids 2 and 3
 * add each EmojiCategory they receive to list.
 */
public final class EmojiGroupAction implements Action1 {
    public final int $r8$classId;
    public final List list;

    public EmojiGroupAction(ArrayList arrayList, int i) {
        this.$r8$classId = i;
        this.list = arrayList;
    }

    @Override
    public final void call(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                List list = this.list;
                GroupedObservable groupedObservable = (GroupedObservable) obj;
                ArrayList arrayList = new ArrayList();
                // The helper is added right after subscribing and shares this list, so categories
                // the group emits later still show up in it.
                groupedObservable.subscribe((Action1) new EmojiGroupAction(arrayList, 3));
                // The group key is cast to String, so grouping must use a String key.
                list.add(new EmojiHelper((String) groupedObservable.getKey(), arrayList));
                return;
            case 1:
                List list2 = this.list;
                GroupedObservable groupedObservable2 = (GroupedObservable) obj;
                ArrayList arrayList2 = new ArrayList();
                groupedObservable2.subscribe((Action1) new EmojiGroupAction(arrayList2, 2));
                list2.add(new EmojiHelper((String) groupedObservable2.getKey(), arrayList2));
                return;
            case 2:
                ((List) this.list).add((EmojiResponse.EmojiCategory) obj);
                return;
            default:
                ((List) this.list).add((EmojiResponse.EmojiCategory) obj);
                return;
        }
    }
}
