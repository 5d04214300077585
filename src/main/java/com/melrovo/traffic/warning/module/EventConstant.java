/*
 * Integer codes for EventMessage.event that tell EventBus subscribers what a posted message
 * carries.
 */
package com.melrovo.traffic.warning.module;

public interface EventConstant {
    int EVENT_DEFAULT = 10000;
    int IPC_INFO = 10001;
    int UPDATE_PEOPLEINFO = 10002;
    int LOGOUT_DEV_IPC_CANCLE_ALARM = 10003;
    int UPDATE_SHOW_NUM = 10004; //更新展示界面人数
}
