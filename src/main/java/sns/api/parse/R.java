package sns.api.parse;

public final class R {

  private R() {}

  public static final class id {

	public static int sns_socket_tag_api_parse = 2131365572;

	private id() {}
  }
}
