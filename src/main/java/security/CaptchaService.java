package security;

import java.util.logging.Logger;

/** Gets captcha tokens for the driver's requests and logs each request. */
public final class CaptchaService {
    public final Logger logger = Logger.getLogger(CaptchaService.class.getName());
}
