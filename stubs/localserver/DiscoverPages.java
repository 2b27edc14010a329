/*
 * Stand-in: the local replacement server's web pages of the discover tab, the events (game) page and
 * the welfare (WeChat transfer) page that AppContext.ServerConfig names; plain pages, no events here.
 */
package localserver;

import localserver.LocalServer.Raw;

class DiscoverPages {

    /** The page of the file name, or null if it is none of these. */
    static Raw page(String last) {
        if ("game.html".equals(last)) {
            return html("活动", "<h3>活动</h3><p>当前没有进行中的活动，敬请期待。</p>");
        }
        if ("wxTransfer.html".equals(last)) {
            return html("福利", "<h3>福利</h3><p>关注官方微信公众号，领取每期福利。</p>");
        }
        return null;
    }

    static Raw html(String title, String body) {
        return new Raw("text/html;charset=UTF-8", "<!DOCTYPE html><html><head><meta charset='UTF-8'>"
                + "<meta name='viewport' content='width=device-width'><title>" + title + "</title></head><body>" + body + "</body></html>");
    }
}
