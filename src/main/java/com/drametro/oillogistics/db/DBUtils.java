/*
 * Wraps the xUtils DbManager in static helpers that read, insert-or-update and delete local
 * tables: browse history, car, company and personal info keyed by phone, chat contacts and drafts
 * keyed by a composed mid, and per-conversation message lists stored as one JSON string. Each
 * method fetches the DbManager from the shared config on every call and keeps no state of its own.
 * Writes follow one pattern: a getter checks whether a row exists, then update or save is chosen.
 * Every DbException is caught and printed, so callers see only a null result or a silent no-op.
 */
package com.drametro.oillogistics.db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.drametro.oillogistics.base.BaseApplication;
import com.drametro.oillogistics.db.dao.BrowseDao;
import com.drametro.oillogistics.db.dao.ChatDraftDao;
import com.drametro.oillogistics.db.dao.ChatMsgDao;
import com.drametro.oillogistics.db.dao.ChatUserInfoDao;
import com.drametro.oillogistics.db.dao.CompanyInfoDao;
import com.drametro.oillogistics.db.dao.MyCarInfoDao;
import com.drametro.oillogistics.db.dao.PersonalInfoDao;
import com.drametro.oillogistics.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBUtils {

    /**
     * 保存或者更新某个类型的浏览记录
     *
     * @param type type
     * @param id   浏览过的id
     * @param time 浏览到的时间
     */
    public static void saveBrowseData(int type, String id, String time) {
        // Existence is decided by the (type, id) pair; a first visit is stored even when time is
        // null or empty.
        if (getBrowseData(type, id) == null) {
            DbManager db = x.getDb(BaseApplication.daoConfig);
            BrowseDao browseDao = new BrowseDao();
            browseDao.setId(id);
            browseDao.setType(type);
            browseDao.setTime(time);
            try {
                db.save(browseDao);
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            // 时间为空时不更新
            if (!StringUtils.isNullOrEmpty(time)) {
                DbManager db = x.getDb(BaseApplication.daoConfig);
                BrowseDao browseDao = new BrowseDao();
                browseDao.setType(type);
                browseDao.setId(id);
                browseDao.setTime(time);
                try {
                    db.update(browseDao);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断是否浏览过此条信息
     *
     * @param type type
     * @param id   浏览过的id
     * @param time 浏览到的时间
     * @return
     */
    public static boolean haveBrowseHistory(int type, String id, String time) {
        // True only when a record exists and its stored time equals the given one, so the same
        // item with a newer time reports not browsed; TextUtils.equals treats two nulls as equal,
        // so a stored null time matches a null argument.
        if (getBrowseData(type, id) != null && TextUtils.equals(getBrowseData(type, id).getTime(), time)) {
            return true;
        }
        return false;
    }

    /**
     * 获取浏览记录
     *
     * @param type type
     * @param id   浏览过的id
     * @return
     */
    public static BrowseDao getBrowseData(int type, String id) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        BrowseDao browseDao = new BrowseDao();
        try {
            // Filters on both id and type, so the same id under two types is two separate records;
            // findFirst yields null when nothing matches, and a DbException is printed and also
            // ends in null.
            browseDao = db.selector(BrowseDao.class)
                    .where("id", "=", id)
                    .and(WhereBuilder.b("type", "=", type))
                    .findFirst();
            if (browseDao != null) {
                return browseDao;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除所有的浏览记录
     */
    public static void deleteAllBrowseInfo() {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Removes every BrowseDao row, whatever its type.
            db.delete(BrowseDao.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存我的车辆信息
     *
     * @param myCarInfoDao
     */
    public static void saveMyCarInfo(MyCarInfoDao myCarInfoDao) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Rows are matched by phone; since getMyCarInfo returns null on a DbException, a
            // failed lookup leads to save rather than update.
            if (getMyCarInfo(myCarInfoDao.getPhone()) != null) {
                db.update(myCarInfoDao);
            } else {
                db.save(myCarInfoDao);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的车辆信息
     *
     * @return
     */
    public static MyCarInfoDao getMyCarInfo(String phone) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        MyCarInfoDao myCarInfoDao = new MyCarInfoDao();
        try {
            myCarInfoDao = db.selector(MyCarInfoDao.class)
                    .where("phone", "=", phone)
                    .findFirst();
            if (myCarInfoDao != null) {
                return myCarInfoDao;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除我的车辆信息
     *
     * @param phone phone
     */
    public static void deleteMyCarInfo(String phone) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            if (getMyCarInfo(phone) != null) {
                // The phone is passed as the id value to deleteById; the existence check above
                // skips the delete when no row has this phone.
                db.deleteById(MyCarInfoDao.class, phone);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存或更新我的公司信息
     *
     * @param companyInfoDao
     */
    public static void saveCompanyInfo(CompanyInfoDao companyInfoDao) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Same update-or-save choice as saveMyCarInfo, keyed on the phone.
            if (getCompanyInfo(companyInfoDao.getPhone()) != null) {
                db.update(companyInfoDao);
            } else {
                db.save(companyInfoDao);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的公司信息
     *
     * @return
     */
    public static CompanyInfoDao getCompanyInfo(String phone) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        CompanyInfoDao companyInfo = new CompanyInfoDao();
        try {
            companyInfo = db.selector(CompanyInfoDao.class)
                    .where("phone", "=", phone)
                    .findFirst();
            if (companyInfo != null) {
                return companyInfo;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除我的公司信息
     *
     * @param phone phone
     */
    public static void deleteCompanyInfo(String phone) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            if (getCompanyInfo(phone) != null) {
                db.deleteById(CompanyInfoDao.class, phone);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存、更新聊天好友信息
     *
     * @param chatUserInfoDao
     */
    public static void saveChatUserInfo(ChatUserInfoDao chatUserInfoDao) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Existence is keyed on the mid composed from username and belongid, the same key
            // getChatUserInfo queries.
            if (getChatUserInfo(chatUserInfoDao.getUsername(), chatUserInfoDao.getBelongid()) != null) {
                db.update(chatUserInfoDao);
            } else {
                db.save(chatUserInfoDao);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取聊天好友信息
     *
     * @return
     */
    public static ChatUserInfoDao getChatUserInfo(String username, String belongid) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        ChatUserInfoDao chatUserInfoDao = new ChatUserInfoDao();
        try {
            // The key is "u" + username + "b" + belongid; for example username "42" and belongid
            // "7" query mid "u42b7". A null part is appended as the text "null".
            chatUserInfoDao = db.selector(ChatUserInfoDao.class)
                    .where("mid", "=", new StringBuilder().append("u")
                            .append(username)
                            .append("b").append(belongid).toString())
                    .findFirst();
            if (chatUserInfoDao != null) {
                return chatUserInfoDao;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除聊天好友信息
     */
    public static void deleteChatUserInfo() {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Clears the whole contact table for every owner, not one contact.
            db.delete(ChatUserInfoDao.class);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存、更新聊天草稿
     *
     * @param chatdraft       聊天草稿
     * @param chatTime        发送的时间
     * @param refreshTime     渲染的时间
     * @param chatProductType 商品类型
     * @param chatProductId   商品ID
     * @param username        mid另一部分，对方id
     * @param belongid        mid另一部分，自己的id
     */
    public static void saveChatDraft(String chatdraft, long chatTime, long refreshTime, int chatProductType, String chatProductId, String username, String belongid) {
        // Nothing is written when the draft text, username or belongid is null or empty, so an
        // emptied draft is not cleared by this method.
        if (!StringUtils.isNullOrEmpty(chatdraft) && !StringUtils.isNullOrEmpty(username) && !StringUtils.isNullOrEmpty(belongid)) {
            // The constructor composes mid from username and belongid, which getChatDraft then
            // uses to detect an existing row.
            ChatDraftDao chatDraftDao = new ChatDraftDao(chatdraft, chatTime, refreshTime, chatProductType, chatProductId, username, belongid);

            DbManager db = x.getDb(BaseApplication.daoConfig);
            try {
                if (getChatDraft(username, belongid) != null) {
                    db.update(chatDraftDao);
                } else {
                    db.save(chatDraftDao);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取聊天草稿
     *
     * @return
     */
    public static ChatDraftDao getChatDraft(String username, String belongid) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        ChatDraftDao chatDraftDao = new ChatDraftDao();
        try {
            chatDraftDao = db.selector(ChatDraftDao.class)
                    .where("mid", "=", (new StringBuilder().append("u").append(username).append("b").append(belongid).toString()))
                    .findFirst();
            if (chatDraftDao != null) {
                return chatDraftDao;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除指定的聊天草稿
     *
     * @param desId   mid另一部分，对方id
     * @param belongid mid另一部分，自己的id
     */
    public static void deleteChatDraft(String desId, String belongid) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Deletes by the composed key directly, without first checking that the draft exists.
            db.deleteById(ChatDraftDao.class, ("u" + desId + "b" + belongid));
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存指定会话下的消息记录（保持原有的集合中的数据顺序不变）
     *
     * @param mid
     * @param chatDrafts
     */
    public static void saveChatMsgList(String mid, List<ChatDraftDao> chatDrafts) {
        // A null or empty list deletes the whole conversation row instead of storing an empty JSON
        // array.
        if (chatDrafts != null && chatDrafts.size() != 0) {
            // fastjson writes the whole list as one JSON array string, so element order is kept
            // and every save rewrites the full history for this mid.
            String msgList = JSONArray.toJSONString(chatDrafts);

            ChatMsgDao draft = new ChatMsgDao(mid, msgList);
            DbManager db = x.getDb(BaseApplication.daoConfig);
            try {
                // getChatMsgList returns null both when no row exists and when its msgList is
                // empty; either case leads to save.
                if (getChatMsgList(mid) != null) {
                    db.update(draft);
                } else {
                    db.save(draft);
                }
            } catch (DbException e) {
                e.printStackTrace();
            }
        } else {
            deleteAllChatMsg(mid);
        }
    }

    /**
     * 获取指定会话下的消息记录
     *
     * @param mid
     */
    public static List<ChatDraftDao> getChatMsgList(String mid) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        ChatMsgDao chatMsgDao = new ChatMsgDao();
        List<ChatDraftDao> chatDrafts = new ArrayList<>();
        try {
            chatMsgDao = db.selector(ChatMsgDao.class)
                    .where("mid", "=", mid)
                    .findFirst();
            // A row whose msgList is null or empty is treated like a missing row and yields null,
            // not an empty list.
            if (chatMsgDao != null && !StringUtils.isNullOrEmpty(chatMsgDao.getMsgList())) {
                // fastjson rebuilds ChatDraftDao objects from the stored JSON array in their
                // stored order.
                chatDrafts = JSONArray.parseArray(chatMsgDao.getMsgList(), ChatDraftDao.class);
                return chatDrafts;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 删除指定的聊天记录
     *
     * @param username
     * @param mid
     */
    public static void deleteChatMsg(String username, String mid) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        // username must be non-null because equals is called on it; the list is loaded once for
        // this check and again for editing.
        if (getChatMsgList(mid) != null) {
            List<ChatDraftDao> chatDrafts = getChatMsgList(mid);
            if (chatDrafts != null && chatDrafts.size() > 0) {
                for (int i = 0; i < chatDrafts.size(); i++) {
                    if (username.equals(chatDrafts.get(i).getUsername())) {
                        // Each match is removed and the shortened list is saved at once, and i--
                        // re-checks the index that now holds the next element. Example: [a, b, a]
                        // with username a removes index 0, steps back and checks b, then removes
                        // the last a; when the list becomes empty, saveChatMsgList deletes the
                        // row.
                        chatDrafts.remove(i);
                        DBUtils.saveChatMsgList(mid, chatDrafts);
                        i--;
                    }
                }
            }
        }
    }

    /**
     * 删除指定的聊天下所有的聊天记录
     *
     * @param mid
     */
    public static void deleteAllChatMsg(String mid) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Deletes only when getChatMsgList finds a non-empty msgList, so a row stored with an
            // empty msgList stays in place.
            if (getChatMsgList(mid) != null) {
                db.deleteById(ChatMsgDao.class, mid);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存、更新我的个人信息
     *
     * @param personalInfoDao
     */
    public static void savePersonalInfo(PersonalInfoDao personalInfoDao) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Same update-or-save choice as the other phone-keyed tables.
            if (getPersonalInfo(personalInfoDao.getPhone()) != null) {
                db.update(personalInfoDao);
            } else {
                db.save(personalInfoDao);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取我的个人信息
     *
     * @return
     */
    public static PersonalInfoDao getPersonalInfo(String phone) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        PersonalInfoDao personalInfoDao = new PersonalInfoDao();
        try {
            personalInfoDao = db.selector(PersonalInfoDao.class)
                    .where("phone", "=", phone)
                    .findFirst();
            if (personalInfoDao != null) {
                return personalInfoDao;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除指定的个人信息
     *
     * @param personalInfoDao personalInfoDao
     */
    public static void deletePersonalInfo(PersonalInfoDao personalInfoDao) {
        DbManager db = x.getDb(BaseApplication.daoConfig);
        try {
            // Only the phone of the given object is used, passed as the id value to deleteById.
            if (getPersonalInfo(personalInfoDao.getPhone()) != null) {
                db.deleteById(PersonalInfoDao.class, personalInfoDao.getPhone());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


}
