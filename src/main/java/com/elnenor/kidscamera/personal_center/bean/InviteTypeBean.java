/*
 * Holds the reply that describes the pending invitation of a role: a code and success flag, and a
 * data part with the invitation's details and the member's password questions with their answers.
 * Only the data part and the classes inside it are Serializable, so the data part can be passed on
 * by itself, for example in a Bundle, while the outer reply cannot.
 */
package com.elnenor.kidscamera.personal_center.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the invite-type query: the pending invitation of a role and its password question.
 */
public class InviteTypeBean {
    private int code;
    private boolean success;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Java serialization of DataBean also writes inviteInfo and the memberPassword list, so both
     * element classes implement Serializable and the list itself must be of a serializable class.
     */
    public static class DataBean implements Serializable {
        private InviteInfoBean inviteInfo;
        private List<MemberPasswordBean> memberPassword;

        public InviteInfoBean getInviteInfo() {
            return inviteInfo;
        }

        public List<MemberPasswordBean> getMemberPassword() {
            return memberPassword;
        }

        /**
         * Static nested, so serializing it does not pull in an outer instance.
         */
        public static class InviteInfoBean implements Serializable {
            private long id;
            private long familyId;
            private int type;
            /**
             * Kept as a String, so leading zeros and signs survive.
             */
            private String phone;
            private String roleName;
            private String invitedRoleName;
            /**
             * invitedUserId and invitedFamilyMemberId have only getters, unlike the fields above,
             * so they are read-only from outside.
             */
            private long invitedUserId;
            private long invitedFamilyMemberId;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getFamilyId() {
                return familyId;
            }

            public void setFamilyId(long familyId) {
                this.familyId = familyId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getRoleName() {
                return roleName;
            }

            public void setRoleName(String roleName) {
                this.roleName = roleName;
            }

            public String getInvitedRoleName() {
                return invitedRoleName;
            }

            public long getInvitedUserId() {
                return invitedUserId;
            }

            public long getInvitedFamilyMemberId() {
                return invitedFamilyMemberId;
            }
        }

        public static class MemberPasswordBean implements Serializable {
            private String question;
            private String answer;

            public String getQuestion() {
                return question;
            }

            public String getAnswer() {
                return answer;
            }
        }
    }
}
