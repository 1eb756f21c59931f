package com.example.emptyapp.ui.home.uselaw.adapter;

/**
 * 服务任务列表的适配器。AgreementActivity 只声明了这个类型的字段，没有用到任何成员。
 */
public class NewServiceTaskAdapter {
}
