package app.api;

import com.dravevel.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * Both calls carry u1f93_2. sex is an int in both create and find.
 */
public interface BlindBoxApi {

    /** 创建盲盒
     * @param content 发表的内容
     * @param city 所在城市
     * @param wxid 微信号
     * @param sex 性别
     * @param age 年龄
     */
    @u174f_2("blind_box/create")
    @u1f93_2
    u1c6d<Bean<Object>> createBlindBox(@u1856("age") int age, @u1856("wxid") String wxid,
                                            @u1856("city") String city, @u1856("content") String content,
                                            @u1856("sex") int sex);

    /**
     * Looks up a blind box filtered only by sex.
     */
    @u174f_2("blind_box/find")
    @u1f93_2
    u1c6d<Bean<BlindBoxBean>> findBlindBox(@u1856("sex") int sex);
}
