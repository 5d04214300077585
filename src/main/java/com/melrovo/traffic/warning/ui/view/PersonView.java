/*
 * View contract for MainPresenter, which receives a Person through refresh.
 */
package com.melrovo.traffic.warning.ui.view;

import com.melrovo.traffic.warning.base.MvpView;
import com.melrovo.traffic.warning.bean.Person;

public interface PersonView extends MvpView{
    void refresh(Person person);
}
