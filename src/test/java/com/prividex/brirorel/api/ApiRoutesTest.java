/*
 * Builds ApiRoutes with Retrofit against an ApiStandIn that is started once for the class. Gson
 * reads ConnectionType through EnumDeserializer. The tests check that a correct login returns a
 * token, the email and a USER type, and that a wrong password fails with HTTP 401.
 */
package com.prividex.brirorel.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import app.device.EnumDeserializer;
import com.google.gson.GsonBuilder;
import com.prividex.brirorel.api.model.LoginData;
import com.prividex.brirorel.api.model.UserResponse;
import connection.ConnectionType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.ApiStandIn;

/** The routes and models read the API's answers as the app's Retrofit and Gson are set up. */
public class ApiRoutesTest {
  static ApiStandIn api;
  static ApiRoutes routes;

  @BeforeClass
  public static void start() {
    api = ApiStandIn.start(0);
    // The Gson instance used by the converter has EnumDeserializer registered for ConnectionType,
    // so the user's type field is read through it.
    routes = new Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(
            new GsonBuilder().registerTypeAdapter(ConnectionType.class, new EnumDeserializer()).create()))
        .baseUrl(api.baseUrl()).build().create(ApiRoutes.class);
  }

  @AfterClass
  public static void stop() { api.stop(); }

  static UserResponse login(String email, String password) throws InterruptedException {
    // login is a suspend function. From Java it is called with the Continuation that runBlocking
    // supplies, which blocks until the answer arrives or the HttpException is thrown.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
        (scope, cont) -> routes.login(new LoginData(email, password), cont));
  }

  @Test
  public void loginReadsTheUserAndItsType() throws Exception {
    UserResponse response = login(ApiStandIn.SEED_EMAIL, ApiStandIn.SEED_PASSWORD);
    assertNotNull(response.getToken());
    assertEquals(ApiStandIn.SEED_EMAIL, response.getUser().getEmail());
    assertEquals(ConnectionType.USER, response.getUser().getType());
  }

  @Test
  public void wrongPasswordIsAnHttpError() throws Exception {
    try {
      login(ApiStandIn.SEED_EMAIL, "wrong");
      // This line is reached only if login returned normally.
      fail();
    } catch (HttpException e) {
      // Retrofit throws HttpException for answers outside 2xx, and code() gives the status.
      assertEquals(401, e.code());
    }
  }
}
