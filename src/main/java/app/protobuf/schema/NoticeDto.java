package app.protobuf.schema;

import api.payment.Channel;

public final class NoticeDto {
    public Channel channel;

    public String title;

    public String message;

    public String phoneMessage;
}
