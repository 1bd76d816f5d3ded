/*
 * RxJava 1 action that builds EmojiHelper entries from grouped emoji categories. With classId 0 or
 * 1, each item is a GroupedObservable; a nested instance with id 3 or 2 collects that group's
 * categories into a new list, and an EmojiHelper made from the group key and that list is appended
 * to the target list. Any other id just appends each EmojiCategory it receives.
 */
package com.lordaza.fireChat;

import com.lordaza.helper.EmojiHelper;
import com.lordaza.networkResponce.EmojiResponse;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.observables.GroupedObservable;

public final class EmojiGroupAction implements Action1 {
    public final int classId;
    public final List list;

    public EmojiGroupAction(ArrayList list, int classId) {
        this.classId = classId;
        this.list = list;
    }

    @Override
    public final void call(Object item) {
        switch (this.classId) {
            case 0: {
                GroupedObservable group = (GroupedObservable) item;
                ArrayList categories = new ArrayList();
                // The helper is built right after subscribing, so categories is already filled
                // here only if the group emits during subscribe; the key must be a String or the
                // cast below throws.
                group.subscribe(new EmojiGroupAction(categories, 3));
                list.add(new EmojiHelper((String) group.getKey(), categories));
                return;
            }
            case 1: {
                GroupedObservable group = (GroupedObservable) item;
                ArrayList categories = new ArrayList();
                group.subscribe(new EmojiGroupAction(categories, 2));
                list.add(new EmojiHelper((String) group.getKey(), categories));
                return;
            }
            case 2:
                list.add((EmojiResponse.EmojiCategory) item);
                return;
            default:
                list.add((EmojiResponse.EmojiCategory) item);
                return;
        }
    }
}
